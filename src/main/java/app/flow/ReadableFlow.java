package app.flow;

/**
 * Flow that can only be collected. It adds no members of its own.
 */
public interface ReadableFlow<T> extends CollectableFlow<T> {
}
