/*
 * Flow source interface that redeclares collect with a collector and a continuation.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public interface CollectableFlow<T> extends FlowSource<T> {
    @Override
    Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation);
}
