package app.flow;

import flow.AbstractSlot;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import markers.Symbols;

/**
 * Slot whose state sits in a volatile field with an updater for atomic changes. allocate claims
 * only an empty slot by storing the ALLOCATED marker and returning true.
 */
public final class AtomicSlot extends AbstractSlot {
    public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(AtomicSlot.class, Object.class,
            "_state");
    public volatile Object _state = null;

    @Override
    public final boolean allocate(Object slot) {
        if (_state != null) {
            return false;
        }
        _state = Symbols.ALLOCATED;
        return true;
    }
}
