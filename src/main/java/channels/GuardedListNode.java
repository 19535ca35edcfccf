package channels;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

/**
 * A node that GuardedList's list holds.
 */
public class GuardedListNode extends LockFreeLinkedListNode {
}
