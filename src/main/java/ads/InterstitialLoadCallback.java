package ads;

import android.util.Log;

import f2.InterstitialAds;

/**
 * Keeps the shared interstitial slot current: set on a successful load, cleared on a failed one.
 */
public final class InterstitialLoadCallback extends x0.b_2 {
    @Override
    public final void d(Object obj) {
        x0.a_2 interstitialAdLoader = (x0.a_2) obj;
        Log.i("MyInterAd", "Ad was loaded.");
        InterstitialAds.ad = interstitialAdLoader;
    }
    @Override
    public final void b(m0.j_2 loadAdError) {
        Log.i("MyInterAd", loadAdError.b);
        InterstitialAds.ad = null;
    }
}
