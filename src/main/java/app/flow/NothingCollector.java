package app.flow;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

/**
 * Collector whose emit never returns normally: each call throws, so no value can be received.
 */
public final class NothingCollector implements FlowCollector<Object> {
    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        throw null;
    }
}
