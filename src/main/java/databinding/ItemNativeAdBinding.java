/*
 * Keeps one native-ad row's views for a list. It has the same four children as
 * LayoutNativeAdBinding, but for the row layout.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Views of one item_native_ad.xml row.
 */
public final class ItemNativeAdBinding {
    /**
     * A NativeAdView, the container the Google Mobile Ads library uses to track the ad's clicks
     * and impressions.
     */
    public final NativeAdView root;
    public final ImageView adAppIcon;
    public final TextView adBody;
    public final TextView adCallToAction;
    public final TextView adHeadline;

    public ItemNativeAdBinding(NativeAdView root, ImageView adAppIcon, TextView adBody, TextView adCallToAction, TextView adHeadline) {
        this.root = root;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
    }
}
