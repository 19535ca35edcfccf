package c6;

/**
 * Adds external, infix, inline, operator and suspend flags to KCallable.
 */
public interface e_2<R> extends kotlin.reflect.KCallable<R>, kotlin.Function<R> {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
