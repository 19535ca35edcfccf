/*
 * Logs full-screen events of an interstitial. When the ad is dismissed or fails to show, it clears
 * the shared ad and runs the given onDismiss action.
 */
package ads;

import android.util.Log;

import app.admanager.InterstitialAds;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/** runs when the interstitial is dismissed or fails to show */
public final class InterstitialShowCallback extends m0.c_2 {
    /**
     * Runs once in each end case, after InterstitialAds.interstitialAd is cleared, so code it runs
     * sees no interstitial held.
     */
    public final Function0<Unit> onDismiss;

    public InterstitialShowCallback(Function0<Unit> function0) {
        this.onDismiss = function0;
    }

    @Override
    public final void e() {
        Log.i("MyInterAd", "Ad showed fullscreen content.");
    }

    @Override
    public final void a() {
        Log.i("MyInterAd", "Ad was dismissed.");
        InterstitialAds.interstitialAd = null;
        this.onDismiss.invoke();
    }

    @Override
    public final void c(m0.a_2 adError) {
        Log.i("MyInterAd", "Ad failed to show: " + adError.b);
        InterstitialAds.interstitialAd = null;
        this.onDismiss.invoke();
    }
}
