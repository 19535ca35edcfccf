package channels;

import kotlinx.coroutines.internal.LockFreeLinkedListKt;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

/** Conditional add: goes ahead only while the owner's mayAdd() check holds. */
public final class GuardedQueueAddOp extends LockFreeLinkedListNode.CondAddOp {
    public final GuardedQueue owner;

    public GuardedQueueAddOp(GuardedQueue.Node newNode, GuardedQueue owner) {
        super(newNode);
        this.owner = owner;
    }

    @Override
    public final Object prepare(LockFreeLinkedListNode affected) {
        // Null lets the add go ahead; otherwise CONDITION_FALSE is returned.
        return owner.mayAdd() ? null : LockFreeLinkedListKt.getCONDITION_FALSE();
    }
}
