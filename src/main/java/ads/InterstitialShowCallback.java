package ads;

import android.util.Log;

import f2.InterstitialAds;

import o5.m_2;

import x5.a_2;

/** runs when the interstitial is dismissed or fails to show */
public final class InterstitialShowCallback extends m0.c_2 {
    public final a_2<m_2> onDismiss;

    public InterstitialShowCallback(a_2<m_2> function0) {
        this.onDismiss = function0;
    }

    @Override
    public final void e() {
        Log.i("MyInterAd", "Ad showed fullscreen content.");
    }

    @Override
    public final void a() {
        Log.i("MyInterAd", "Ad was dismissed.");
        // The slot is cleared first so the spent ad is not reused. The dismiss action runs on both
        // paths, so the caller continues either way.
        InterstitialAds.ad = null;
        this.onDismiss.invoke();
    }

    @Override
    public final void c(m0.a_2 adError) {
        Log.i("MyInterAd", "Ad failed to show: " + adError.b);
        InterstitialAds.ad = null;
        this.onDismiss.invoke();
    }
}
