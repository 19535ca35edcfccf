package app.flow;

import async.ResumeHandle;

import flow.Subscription;

import suspension.FrameInfo;
import suspension.SuspendFrame;

/**
 * Saved state for a suspended onSubscription call. The owner, subscription and label survive
 * between resumptions.
 */
@FrameInfo(c = "kotlinx.coroutines.flow.SubscribedFlowCollector", f = "Share.kt", l = {419, 423}, m = "onSubscription")
public final class OnSubscriptionState extends SuspendFrame
{
    public final CallbackCollector<Object> sharedFlow;
    public Object result;
    public int label;
    public CallbackCollector owner;
    public Subscription subscription;
    public OnSubscriptionState(CallbackCollector<Object> sharedFlow, ResumeHandle<? super OnSubscriptionState> continuation)
    {
        super((ResumeHandle) continuation);
        this.sharedFlow = sharedFlow;
    }

    @Override
    public final Object invokeSuspend(Object o)
    {
        result = o;
        // the sign bit of the label marks a resumed call
        label = label | 0x80000000;
        // Re-enters collect with this frame, so it resumes at the saved label.
        return sharedFlow.collect(this);
    }
}
