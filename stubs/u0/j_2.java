/* Stand-in for the Google Mobile Ads SDK (not served): a plain local ad answered on the main thread. */
package u0;

import android.content.Context;

/** Makes a native ad loader builder for an ad unit. */
public final class j_2 {
    public final String adUnitId;

    public j_2(n_2 broker, Context context, String adUnitId, w1.p10 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean remote) {
        return new g0_2(adUnitId);
    }
}
