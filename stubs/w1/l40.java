/* Stand-in for the Google Mobile Ads SDK (not served): a plain local ad answered on the main thread. */
package w1;

import com.google.android.gms.ads.nativead.NativeAd;

/** Carries a native-ad listener into the loader. */
public final class l40 {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public l40(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
