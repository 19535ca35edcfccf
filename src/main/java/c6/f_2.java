package c6;

/**
 * Extends KCallable with no members of its own.
 */
public interface f_2<V> extends kotlin.reflect.KCallable<V> {
}
