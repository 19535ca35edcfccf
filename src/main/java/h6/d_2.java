package h6;

import f2.o0_2;

/** Conditional add: goes ahead only while the owner's n() check holds. */
public final class d_2 extends k6.g_2.a_2 {
    public final c_2 d;

    public d_2(w_2 newNode, c_2 owner) {
        super(newNode);
        d = owner;
    }

    @Override
    public final k6.q_2 c(Object affected) {
        // Null lets the add go ahead; otherwise o0_2.s is returned.
        return d.n() ? null : o0_2.s;
    }
}
