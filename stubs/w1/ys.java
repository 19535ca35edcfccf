/* Stand-in for the Google Mobile Ads SDK (not served): a plain local ad answered on the main thread. */
package w1;

/** A flag of the SDK with a fixed value; d() reads it. All are off here. */
public final class ys {
    public static final ys a = new ys(false);
    public static final ys b = new ys(false);
    public static final ys d = new ys(false);
    public final Boolean value;

    public ys(boolean value) {
        this.value = value;
    }

    public Object d() {
        return value;
    }
}
