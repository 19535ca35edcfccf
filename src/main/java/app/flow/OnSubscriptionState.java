/*
 * Suspension state for the onSubscription step of a callback collector. The owner, subscription,
 * last result and label are saved between suspensions.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import flow.Subscription;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "kotlinx.coroutines.flow.SubscribedFlowCollector", f = "Share.kt", l = {419, 423}, m = "onSubscription")
public final class OnSubscriptionState extends ContinuationImpl
{
    public final CallbackCollector<Object> sharedFlow;
    public Object result;
    public int label;
    public CallbackCollector owner;
    public Subscription subscription;
    public OnSubscriptionState(CallbackCollector<Object> sharedFlow, Continuation<? super OnSubscriptionState> continuation)
    {
        super((Continuation) continuation);
        this.sharedFlow = sharedFlow;
    }

    @Override
    public final Object invokeSuspend(Object o)
    {
        result = o;
        // the sign bit of the label marks a resumed call
        label = label | 0x80000000;
        // Resumes by calling collect on the stored collector with this object, whose label now
        // carries the resumed marker.
        return sharedFlow.collect(this);
    }
}
