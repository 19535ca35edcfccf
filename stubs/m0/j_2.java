/* Stand-in for the Google Mobile Ads SDK (not served): a plain local ad answered on the main thread. */
package m0;

/** A load error. */
public final class j_2 extends a_2 {
    public j_2(String message) {
        super(message);
    }
}
