/*
 * Stores a newly loaded native ad in the owning NativeAdLoader without building any view,
 * destroying the ad held before. An ad that arrives while the activity is destroyed, finishing or
 * changing configuration is destroyed and dropped, and the held ad is left as it was. After this,
 * NativeAdLoader.nativeAd holds the latest accepted ad.
 */
package ads;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.NativeAd;

public final class ReplaceNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final NativeAdLoader owner;

    public ReplaceNativeAdListener(AppCompatActivity appCompatActivity, NativeAdLoader nativeAdLoader) {
        this.activity = appCompatActivity;
        this.owner = nativeAdLoader;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        Intrinsics.checkNotNullParameter(this.activity, "$activity");
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        if (this.activity.isDestroyed() || this.activity.isFinishing() || this.activity.isChangingConfigurations()) {
            nativeAd.destroy();
            return;
        }
        // The old ad is destroyed before it is overwritten, so at most one live ad stays per
        // loader.
        NativeAd nativeAdRef = this.owner.nativeAd;
        if (nativeAdRef != null) {
            nativeAdRef.destroy();
        }
        this.owner.nativeAd = nativeAd;
    }
}
