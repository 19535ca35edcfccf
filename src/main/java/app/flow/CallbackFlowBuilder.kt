/*
 * Runs a producer block against a ProducerScope as a buffered flow source, in the manner of
 * callbackFlow. A block that returns while the channel is still open for sending is rejected with
 * an IllegalStateException.
 */
package app.flow

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope

internal class CallbackFlowBuilder<T>(
    private val block2: suspend ProducerScope<T>.() -> Unit
) : BlockFlow<T>(block2 as Function2<Any?, Any?, Any?>, EmptyCoroutineContext, Channel.BUFFERED, 1) {

    override suspend fun collectTo(scope: ProducerScope<T>) {
        block2(scope)
        // The block has to suspend in awaitClose, so the channel is closed once it returns
        if (!scope.isClosedForSend) {
            throw IllegalStateException("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details.")
        }
    }
}
