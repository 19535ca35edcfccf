/* Stand-in for the Google Mobile Ads SDK (not served): a plain local ad answered on the main thread. */
package u0;

import android.content.Context;

/** Makes an app-open ad loader for an ad unit. */
public final class g_2 {
    public final String adUnitId;

    public g_2(n_2 broker, Context context, d4_2 size, String adUnitId, w1.p10 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean remote) {
        return new l0_2(adUnitId);
    }
}
