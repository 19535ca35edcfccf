package app.flow;

import async.ResumeHandle;

import core.VoidResult;

/**
 * Pushes its values into the collector, with completion reported through the continuation.
 */
public interface FlowSource<T> {
    Object collect(FlowCollector<? super T> collector, ResumeHandle<? super VoidResult> continuation);
}
