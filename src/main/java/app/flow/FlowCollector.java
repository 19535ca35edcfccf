/*
 * Receiver of flow values. emit takes one value and a continuation and may suspend.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public interface FlowCollector<T> {
    Object emit(T value, Continuation<? super Unit> continuation);
}
