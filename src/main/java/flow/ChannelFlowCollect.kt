/*
 * Collects a ChannelFlow in four steps: pick a channel for its capacity and overflow policy, start
 * a producer coroutine, run ChannelFlowCollectToFun in it to fill that channel, then re-emit what
 * the channel receives into downstream. The suppression gives access to kotlinx.coroutines
 * internals such as ProducerCoroutine and newCoroutineContext.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.newCoroutineContext

internal class ChannelFlowCollect(private val downstream: FlowCollector<Any?>, private val channelFlow: ChannelFlow<Any?>) {
    suspend fun invoke(scope: CoroutineScope) {
        val context = channelFlow.context
        @Suppress("NAME_SHADOWING")
        var capacity = channelFlow.capacity
        val onBufferOverflow = channelFlow.onBufferOverflow

        // OPTIONAL_CHANNEL (-3) is produced as BUFFERED
        if (capacity == -3) {
            capacity = Channel.BUFFERED
        }
        // This represents the best channel implementation for the given capacity & onBufferOverflow
        val channel: Channel<Any?> = if (capacity == Channel.BUFFERED) {
            // BUFFERED with SUSPEND gets the default capacity. Any drop policy gets a one-slot
            // buffer, so DROP_LATEST keeps one element and discards new ones while that slot is
            // full.
            Channel<Any?>(
                when (onBufferOverflow) {
                    BufferOverflow.SUSPEND -> Channel.CHANNEL_DEFAULT_CAPACITY // 默认缓存
                    else -> 1
                },
                onBufferOverflow
            )
        } else when (capacity) {
            Channel.CONFLATED -> { // buffer=CONFLATED
                // CONFLATED is accepted only with SUSPEND; any other policy makes require throw
                // IllegalArgumentException.
                require(onBufferOverflow == BufferOverflow.SUSPEND) {
                    "CONFLATED capacity cannot be used with non-default onBufferOverflow"
                }
                Channel(Channel.CONFLATED)
            }
            // Capacity 0 with SUSPEND is a rendezvous channel; a dropping policy gets a one-slot
            // buffer instead.
            0 -> // buffer=0
                if (onBufferOverflow == BufferOverflow.SUSPEND)
                     Channel(Channel.RENDEZVOUS) else
                     Channel(1, onBufferOverflow)
            Channel.UNLIMITED -> // buffer=UNLIMITED
                 Channel(Channel.UNLIMITED)
            // One slot with DROP_OLDEST keeps only the newest element, which is the same behaviour
            // as CONFLATED.
            1 -> // buffer=1
                if (onBufferOverflow == BufferOverflow.DROP_OLDEST) {
                     // 使用 DROP_OLDEST 时，使用 CONFLATED
                     Channel(Channel.CONFLATED)
                } else {
                     Channel(capacity, onBufferOverflow)
                }

            else -> // 任何其他用例
                Channel(capacity, onBufferOverflow)
        }

        // 创建用于收集的协程
        val newContext = scope.newCoroutineContext(context)
        // newContext merges the scope's context with the flow's context, and the ProducerCoroutine
        // acts both as the job and as the channel that downstream reads.
        val collectJob = ProducerCoroutine<Any?>(newContext, channel)
        // With ATOMIC the body starts even if the job is cancelled before dispatch. collectJob is
        // also the ProducerScope receiver, and emitAll then drains it into downstream.
        collectJob.start(CoroutineStart.ATOMIC, collectJob, ChannelFlowCollectToFun(channelFlow)::invoke) // 启动用于收集的协程
        // 从结果流中收集并发送到下游
        downstream.emitAll(collectJob)
    }
}
