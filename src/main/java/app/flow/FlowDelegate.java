/*
 * Read-only wrapper that forwards collect to the wrapped MutableFlow and exposes it only as a
 * ReadableFlow and a FlowSource.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public final class FlowDelegate<T> implements ReadableFlow<T>, FlowSource<T> {

    public final ReadableFlow<T> delegate;

    public FlowDelegate(MutableFlow delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        return delegate.collect(collector, continuation);
    }


}
