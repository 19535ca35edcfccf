package app.flow;

import async.ResumeHandle;

import core.VoidResult;

/**
 * Receives values one at a time; each emit may complete later through the continuation.
 */
public interface FlowCollector<T> {
    Object emit(T value, ResumeHandle<? super VoidResult> continuation);
}
