/* Stand-in for the Google Mobile Ads SDK (not served): a plain local ad answered on the main thread. */
package u0;

import android.content.Context;

/** Initialises the SDK on the thread that runs it (the second background path). */
public final class s2_2 extends r2_2 {
    public s2_2(u2_2 manager, Context context) {
        super(manager, context);
    }
}
