package app.flow;

import async.ResumeHandle;

import core.VoidResult;

/**
 * Collector that must never receive a value: emit always throws a NullPointerException.
 */
public final class NothingCollector implements FlowCollector<Object> {
    @Override
    public final Object emit(Object value, ResumeHandle<? super VoidResult> continuation) {
        throw null;
    }
}
