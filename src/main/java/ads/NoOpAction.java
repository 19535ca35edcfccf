package ads;

import o5.m_2;

import x5.a_2;

import y5.j_2;

/** no-op callback */
public final class NoOpAction extends j_2 implements a_2<m_2> {
    /**
     * Shared instance; invoke does nothing and returns the unit value.
     */
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final m_2 invoke() {
        return m_2.a;
    }
}
