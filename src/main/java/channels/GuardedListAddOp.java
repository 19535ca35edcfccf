package channels;

import kotlinx.coroutines.internal.LockFreeLinkedListKt;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

/** Conditional add: goes ahead only while the owner's mayAdd() check holds. */
public final class GuardedListAddOp extends LockFreeLinkedListNode.CondAddOp {
    public final GuardedList owner;

    public GuardedListAddOp(GuardedListNode newNode, GuardedList owner) {
        super(newNode);
        this.owner = owner;
    }

    @Override
    public final Object prepare(LockFreeLinkedListNode affected) {
        // Null lets the add go ahead; otherwise CONDITION_FALSE is returned.
        return owner.mayAdd() ? null : LockFreeLinkedListKt.getCONDITION_FALSE();
    }
}
