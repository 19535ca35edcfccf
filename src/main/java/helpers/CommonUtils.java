package helpers;

/**
 * Null-safe string and equality helpers of the analytics code.
 */
public final class CommonUtils {
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
