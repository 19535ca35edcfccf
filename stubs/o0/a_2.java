/* Stand-in for the Google Mobile Ads SDK (not served): a plain local ad answered on the main thread. */
package o0;

import android.app.Activity;

/** An app-open ad: c() sets its callback, d() shows it, which is shown and dismissed at once. */
public final class a_2 {
    public final String adUnitId;
    public m0.c_2 callback;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void c(m0.c_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        if (callback != null) {
            callback.e();
            callback.a();
        }
    }

    /** The app-open load callback: d(ad) loaded, b(error) failed. */
    public abstract static class a_3 {
        public void d(Object ad) {
        }

        public void b(m0.j_2 loadAdError) {
        }
    }
}
