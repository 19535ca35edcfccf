package app.flow;

import ads.guard.SendScope;

import async.ExecutionContext;
import async.ResumeHandle;

import core.VoidResult;

import flow.ChannelFlow;

import functions.Callback2;

/**
 * Channel flow whose elements come from running block with a send scope. Context, capacity and
 * overflow mode go to ChannelFlow.
 */
public class BlockFlow<T> extends ChannelFlow<T>
{
    public final Callback2<SendScope<? super T>, ResumeHandle<? super VoidResult>, Object> block;
    public BlockFlow(Callback2 block, ExecutionContext context, int capacity, int onBufferOverflow)
    {
        super(context, capacity, onBufferOverflow);
        this.block = block;
    }

    @Override
    public final String toString()
    {
        // Shows the block first, then the channel settings.
        return android.support.v4.media.b_2.c("block[").append(block).append("] -> ").append(super.toString()).toString();
    }

}
