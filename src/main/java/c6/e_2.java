package c6;

/**
 * Adds external, infix, inline, operator and suspend flags to b_2.
 */
public interface e_2<R> extends b_2<R>, o5.a_2<R> {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
