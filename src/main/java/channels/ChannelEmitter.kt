package channels

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * emitAll over a channel: every element received goes to the collector; with consume, the channel
 * is cancelled when that ends.
 */
object ChannelEmitter {
    @JvmStatic
    suspend fun emitAll(collector: FlowCollector<Any?>?, channel: ReceiveChannel<Any?>?, consume: Boolean) {
        try {
            for (element in channel!!) collector!!.emit(element)
        } finally {
            if (consume) channel?.cancel()
        }
    }
}
