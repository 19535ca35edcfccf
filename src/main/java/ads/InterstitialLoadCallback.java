/*
 * Takes the result of an interstitial load and stores the ad in InterstitialAds.interstitialAd, or
 * sets it to null on failure. Each outcome is logged under the MyInterAd tag.
 */
package ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.util.Log;

import app.admanager.InterstitialAds;

public final class InterstitialLoadCallback extends x0.b_2 {
    @Override
    public final void d(Object obj) {
        InterstitialAd interstitialAdLoader = (InterstitialAd) obj;
        Log.i("MyInterAd", "Ad was loaded.");
        InterstitialAds.interstitialAd = interstitialAdLoader;
    }
    @Override
    public final void b(m0.j_2 loadAdError) {
        Log.i("MyInterAd", loadAdError.b);
        InterstitialAds.interstitialAd = null;
    }
}
