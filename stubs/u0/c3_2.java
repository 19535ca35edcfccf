/* Stand-in for the Google Mobile Ads SDK (not served): a plain local ad answered on the main thread. */
package u0;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A built native ad loader. A load answers on the main thread: each native-ad listener gets a new
 * ad, then the ad listener hears it loaded; a loader without an ad unit tells it the load failed.
 */
public final class c3_2 {
    public final d3_2 loader;

    public c3_2(d3_2 loader) {
        this.loader = loader;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loader.adUnitId == null) {
                if (loader.adListener != null) {
                    loader.adListener.listener.c(new m0.j_2("No ad unit id"));
                }
                return;
            }
            for (w1.l40 listener : loader.nativeListeners) {
                listener.listener.onNativeAdLoaded(new NativeAd(loader.adUnitId));
            }
            if (loader.adListener != null) {
                loader.adListener.listener.e();
            }
        });
    }
}
