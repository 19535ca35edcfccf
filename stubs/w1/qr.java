/* Stand-in for the Google Mobile Ads SDK (not served): a plain local ad answered on the main thread. */
package w1;

import android.content.Context;

/** The SDK's flags that r_2 reads; b() loads them, which this stand-in's fixed flags need not. */
public final class qr {
    public static final ys A8 = new ys(false);
    public static final ys B8 = new ys(false);

    public static void b(Context context) {
    }
}
