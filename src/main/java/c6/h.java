package c6;

/**
 * Four visibility levels, from widest to narrowest.
 */
public enum h {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}
