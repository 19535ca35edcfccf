/* Stand-in for the Google Mobile Ads SDK (not served): a plain local ad answered on the main thread. */
package u0;

/** An ad size; u() is the app-open size. */
public final class d4_2 {
    public static d4_2 u() {
        return new d4_2();
    }
}
