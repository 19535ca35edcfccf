package c6;

/**
 * Extends b_2 with no members of its own.
 */
public interface f_2<V> extends b_2<V> {
}
