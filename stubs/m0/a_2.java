/* Stand-in for the Google Mobile Ads SDK (not served): a plain local ad answered on the main thread. */
package m0;

/** An ad error; b is its message. */
public class a_2 {
    public final String b;

    public a_2(String message) {
        this.b = message;
    }
}
