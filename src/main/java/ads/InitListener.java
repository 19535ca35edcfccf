package ads;

import android.util.Log;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Told once when the ad SDK has finished initialising (App.onCreate queues it).
 */
public final class InitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete() {
        Log.i("MobileAds", "Ad SDK initialized.");
    }
}
