package ads;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import w1.k40;

public final class ReplaceNativeAdListener implements b1.c_2.c_3 {
    public final Activity activity;
    public final NativeAdLoader owner;

    public ReplaceNativeAdListener(AppCompatActivity appCompatActivity, NativeAdLoader nativeAdLoader) {
        this.activity = appCompatActivity;
        this.owner = nativeAdLoader;
    }

    @Override
    public final void a(k40 nativeAd) {
        y5.i_2.f(this.activity, "$activity");
        y5.i_2.f(this.owner, "this$0");
        // An activity that is going away gets no ad, and the new ad is released at once.
        if (this.activity.isDestroyed() || this.activity.isFinishing() || this.activity.isChangingConfigurations()) {
            nativeAd.a();
            return;
        }
        b1.c_2 nativeAdRef = this.owner.nativeAd;
        // The previous ad is released before it is replaced, so the owner holds only one.
        if (nativeAdRef != null) {
            nativeAdRef.a();
        }
        this.owner.nativeAd = nativeAd;
    }
}
