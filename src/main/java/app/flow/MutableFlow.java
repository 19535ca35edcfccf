/*
 * Flow that can be collected and emitted into, with setValue to replace its value.
 */
package app.flow;

public interface MutableFlow<T> extends ReadableFlow<T>, CollectableFlow<T>, FlowCollector {
    void setValue(T value);
}
