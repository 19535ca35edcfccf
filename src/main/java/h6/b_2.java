package h6;

import f2.o0_2;

/** Conditional add: goes ahead only while the owner's t() check holds. */
public final class b_2 extends k6.g_2.a_2 {
    public final a_2 d;

    public b_2(a_2.a_3 newNode, a_2 owner) {
        super(newNode);
        d = owner;
    }

    @Override
    public final k6.q_2 c(Object affected) {
        // Null lets the add go ahead; otherwise o0_2.s is returned.
        return d.t() ? null : o0_2.s;
    }
}
