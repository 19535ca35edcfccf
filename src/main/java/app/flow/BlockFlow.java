package app.flow;

import kotlinx.coroutines.channels.ProducerScope;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

import kotlin.Unit;

import flow.ChannelFlow;

import kotlin.jvm.functions.Function2;

/**
 * Channel-based flow that keeps a producer block, which takes a ProducerScope and a continuation.
 * The context, capacity and overflow setting go to ChannelFlow.
 */
public class BlockFlow<T> extends ChannelFlow<T>
{
    public final Function2<ProducerScope<? super T>, Continuation<? super Unit>, Object> block;
    public BlockFlow(Function2 block, CoroutineContext context, int capacity, int onBufferOverflow)
    {
        super(context, capacity, onBufferOverflow);
        this.block = block;
    }

    @Override
    public final String toString()
    {
        // Gives the block followed by the superclass text, as in "block[<block>] -> <super>".
        return new StringBuilder("block[").append(block).append("] -> ").append(super.toString()).toString();
    }

}
