package app.flow;

import async.ResumeHandle;

import core.VoidResult;

/**
 * Repeats FlowSource's collect unchanged, as the base for readable flows.
 */
public interface CollectableFlow<T> extends FlowSource<T> {
    @Override
    Object collect(FlowCollector<? super T> collector, ResumeHandle<? super VoidResult> continuation);
}
