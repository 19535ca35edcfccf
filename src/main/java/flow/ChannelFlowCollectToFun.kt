/*
 * Exposes channelFlow.collectTo as a method reference taking a ProducerScope receiver.
 */
package flow

import kotlinx.coroutines.channels.ProducerScope

internal class ChannelFlowCollectToFun(private val channelFlow: ChannelFlow<Any?>) {
    suspend fun invoke(scope: ProducerScope<Any?>) {
        channelFlow.collectTo(scope)
    }
}
