package flow;

/**
 * A slot a shared flow hands to one collector; allocate claims it and says whether it was free.
 */
public abstract class AbstractSlot {
    public abstract boolean allocate(Object slot);
}
