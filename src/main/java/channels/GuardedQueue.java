package channels;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

/**
 * A list owner whose mayAdd() says whether a conditional add of a Node may go ahead.
 */
public abstract class GuardedQueue {
    public abstract boolean mayAdd();

    public static class Node extends LockFreeLinkedListNode {
    }
}
