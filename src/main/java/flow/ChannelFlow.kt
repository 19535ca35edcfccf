package flow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope

/**
 * A flow whose values a producer sends into a channel: the context it runs in, the channel's
 * capacity and what a full buffer does (the index of a BufferOverflow value).
 */
abstract class ChannelFlow<T>(
    @JvmField val context: CoroutineContext,
    @JvmField val capacity: Int,
    overflow: Int
) {
    @JvmField
    val onBufferOverflow: BufferOverflow = BufferOverflow.values()[overflow]

    /** Sends this flow's values into scope; a subclass that produces values overrides it. */
    open suspend fun collectTo(scope: ProducerScope<T>) {}

    override fun toString() = "context=$context, capacity=$capacity, onBufferOverflow=$onBufferOverflow"
}
