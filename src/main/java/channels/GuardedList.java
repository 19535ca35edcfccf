package channels;

/**
 * A list owner whose mayAdd() says whether a conditional add of a GuardedListNode may go ahead.
 */
public abstract class GuardedList {
    public abstract boolean mayAdd();
}
