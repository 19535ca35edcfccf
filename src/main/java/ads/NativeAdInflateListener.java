/*
 * Takes a newly loaded native ad and makes it the owner's current ad, destroying the one before
 * it. It then builds a NativeAdView from the native ad layout binding and puts it into the parent
 * container. An ad that arrives while the activity is destroyed, finishing or changing
 * configuration is destroyed instead of shown.
 */
package ads;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.velnetix.vpn.databinding.LayoutNativeAdBinding;

import app.util.RoundedOutlineProvider;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdInflateListener implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final NativeAdLoader owner;
    public final ViewGroup parent;

    public NativeAdInflateListener(AppCompatActivity appCompatActivity, NativeAdLoader nativeAdLoader, FrameLayout frameLayout) {
        this.activity = appCompatActivity;
        this.owner = nativeAdLoader;
        this.parent = frameLayout;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        Intrinsics.checkNotNullParameter(this.activity, "$activity");
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Intrinsics.checkNotNullParameter(this.parent, "$parent");
        // A late ad for an activity that is going away is destroyed at once, so no view gets
        // attached to a dying window and the owner keeps its current ad.
        if (this.activity.isDestroyed() || this.activity.isFinishing() || this.activity.isChangingConfigurations()) {
            nativeAd.destroy();
            return;
        }
        // The previous ad is destroyed before it is replaced, so each loader keeps only one live
        // ad.
        NativeAd nativeAdRef = this.owner.nativeAd;
        if (nativeAdRef != null) {
            nativeAdRef.destroy();
        }
        this.owner.nativeAd = nativeAd;
        LayoutNativeAdBinding inflate = LayoutNativeAdBinding.inflate(this.activity.getLayoutInflater());
        NativeAdView root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // Registering these views lets the NativeAdView tie clicks on them to the ad.
        root.setHeadlineView(inflate.adHeadline);
        root.setBodyView(inflate.adBody);
        root.setIconView(inflate.adAppIcon);
        root.setCallToActionView(inflate.adCallToAction);
        inflate.adHeadline.setText(nativeAd.headline());
        // INVISIBLE keeps the body's space in the layout, while the icon's GONE collapses it.
        if (nativeAd.body() == null) {
            inflate.adBody.setVisibility(View.INVISIBLE);
        } else {
            inflate.adBody.setVisibility(View.VISIBLE);
            inflate.adBody.setText(nativeAd.body());
        }
        NativeAd.Image icon = nativeAd.icon();
        if (icon == null) {
            inflate.adAppIcon.setVisibility(View.GONE);
        } else {
            inflate.adAppIcon.setImageDrawable(icon.drawable);
            // Corner radius is 10 dp in pixels plus 0.5 for rounding. For example, density 2.0
            // gives 20.5.
            inflate.adAppIcon.setOutlineProvider(new RoundedOutlineProvider(10 * this.activity.getResources().getDisplayMetrics().density + 0.5F));
            inflate.adAppIcon.setClipToOutline(true);
            inflate.adAppIcon.setVisibility(View.VISIBLE);
        }
        if (nativeAd.callToAction() == null) {
            inflate.adCallToAction.setVisibility(View.INVISIBLE);
        } else {
            inflate.adCallToAction.setVisibility(View.VISIBLE);
            inflate.adCallToAction.setText(nativeAd.callToAction());
        }
        // Called after every asset view is registered and filled, and before the view is attached.
        root.setNativeAd(nativeAd);
        // The container is cleared first, so a reload leaves a single ad view and does not stack
        // them.
        this.parent.removeAllViews();
        this.parent.addView(root);
    }
}
