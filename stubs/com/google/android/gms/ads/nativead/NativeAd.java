/* Stand-in for the Google Mobile Ads SDK (not served): a plain local ad answered on the main thread. */
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class NativeAd {
    public final String adUnitId;
    public boolean destroyed;
    private final Image icon = new Image(new ColorDrawable(Color.rgb(230, 138, 0)));

    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Assets here are fixed or built from the unit id; the SDK's NativeAd returns a served ad's.
     */
    public String headline() {
        return "Ad: " + adUnitId;
    }

    public String body() {
        return "Sponsored by " + adUnitId;
    }

    public String callToAction() {
        return "Open";
    }

    public Image icon() {
        return icon;
    }

    public void destroy() {
        destroyed = true;
    }

    public static final class Image {
        public final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
