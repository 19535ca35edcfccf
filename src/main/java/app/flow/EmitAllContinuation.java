package app.flow;

import ads.guard.ReceiveSource;

import async.ResumeHandle;

import channels.ChannelEmitter;

import suspension.FrameInfo;
import suspension.SuspendFrame;

/**
 * Saved state for a suspended emitAll call. The collector, channel, flag and label survive between
 * resumptions.
 */
@FrameInfo(c = "kotlinx.coroutines.flow.FlowKt__ChannelsKt", f = "Channels.kt", l = {51, 62}, m = "emitAllImpl$FlowKt__ChannelsKt")
public final class EmitAllContinuation<T> extends SuspendFrame
{
    public FlowCollector collector;
    public ReceiveSource channel;
    public boolean flag;
    public Object result;
    public int label;

    public EmitAllContinuation(ResumeHandle<? super EmitAllContinuation> continuation)
    {
        super((ResumeHandle) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // the sign bit of the label marks a resumed call
        label = label | 0x80000000;
        // Re-enters emitAll with this frame. The marked label makes it continue from the saved
        // state.
        return ChannelEmitter.emitAll(null, null, false, this);
    }

}
