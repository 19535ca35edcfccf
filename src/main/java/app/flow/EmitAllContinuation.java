/*
 * Suspension state for a loop that forwards a receive channel into a flow collector. The
 * collector, channel, flag, last result and label are kept here so that the loop can resume after
 * each suspension.
 */
package app.flow;

import kotlinx.coroutines.channels.ReceiveChannel;

import kotlin.coroutines.Continuation;

import channels.ChannelEmitter;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__ChannelsKt", f = "Channels.kt", l = {51, 62}, m = "emitAllImpl$FlowKt__ChannelsKt")
public final class EmitAllContinuation<T> extends ContinuationImpl
{
    public FlowCollector collector;
    public ReceiveChannel channel;
    public boolean flag;
    public Object result;
    public int label;

    public EmitAllContinuation(Continuation<? super EmitAllContinuation> continuation)
    {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // the sign bit of the label marks a resumed call
        label = label | 0x80000000;
        // Calls emitAll again with null arguments and this continuation, so any state that call
        // needs must come from the fields saved here.
        return ChannelEmitter.emitAll(null, null, false, this);
    }

}
