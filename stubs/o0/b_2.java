/* Stand-in for the Google Mobile Ads SDK (not served): a plain local ad answered on the main thread. */
package o0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/** The background app-open load; it has no ad unit id, so it answers with a load error. */
public final class b_2 implements Runnable {
    public final a_2.a_3 callback;

    public b_2(Context context, AdRequest request, a_2.a_3 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(() -> callback.b(new m0.j_2("No ad unit id")));
    }
}
