package app.admanager;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.velnetix.vpn.App;

import ads.InterstitialLoadCallback;
import ads.InterstitialShowCallback;
import ads.NoOpAction;

import java.lang.ref.WeakReference;

/**
 * The one interstitial the app holds. InterstitialLoadCallback fills the slot and
 * InterstitialShowCallback empties it once the ad is dismissed or fails to show.
 */
public final class InterstitialAds {
    public static InterstitialAd interstitialAd;

    /** Shows the held ad over the activity; with no ad held, or the activity gone, nothing shows. */
    public static void show(WeakReference<? extends Activity> activityRef) {
        InterstitialAd ad = interstitialAd;
        Activity activity = activityRef.get();
        if (ad == null || activity == null) {
            return;
        }
        ad.setFullScreenContentCallback(new InterstitialShowCallback(NoOpAction.INSTANCE));
        ad.show(activity);
    }

    /** Loads an ad into the slot unless one is held already. */
    public static void preload(WeakReference<? extends Activity> activityRef) {
        if (interstitialAd == null) {
            InterstitialAd.load(App.AppHolder.getInstance(), "YOUR_INTERSTITIAL_AD_UNIT_ID",
                    new AdRequest.Builder().build(), new InterstitialLoadCallback());
        }
    }
}
