/* Stand-in for the Google Mobile Ads SDK (not served): a plain local ad answered on the main thread. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public final class InterstitialAd {
    public final String adUnitId;
    public m0.c_2 callback;

    public InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, x0.b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.d(new InterstitialAd(adUnitId)));
    }

    public void setFullScreenContentCallback(m0.c_2 callback) {
        this.callback = callback;
    }

    /** The ad shows and is dismissed at once. */
    public void show(Activity activity) {
        if (callback != null) {
            callback.e();
            callback.a();
        }
    }
}
