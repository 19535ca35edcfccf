/*
 * Base flow interface. collect feeds values into the given collector under a continuation.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public interface FlowSource<T> {
    Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation);
}
