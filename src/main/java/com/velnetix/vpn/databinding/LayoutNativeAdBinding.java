/*
 * Keeps the native ad layout's root and its four child views, so a caller can fill in the ad
 * without looking views up again. inflate builds a new holder from a freshly inflated view.
 */
package com.velnetix.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.velnetix.vpn.R;

/**
 * Views of layout_native_ad.xml, the native ad on the main and report screens.
 */
public final class LayoutNativeAdBinding {
    public final NativeAdView root;
    public final ImageView adAppIcon;
    public final TextView adBody;
    public final TextView adCallToAction;
    public final TextView adHeadline;

    public LayoutNativeAdBinding(NativeAdView root, ImageView adAppIcon, TextView adBody, TextView adCallToAction, TextView adHeadline) {
        this.root = root;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
    }

    public NativeAdView getRoot() {
        return root;
    }

    /** Inflates layout_native_ad.xml, unattached. */
    public static LayoutNativeAdBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root itself is returned and must
        // be added to a container by the caller.
        View view = inflater.inflate(R.layout.layout_native_ad, null, false);
        // The root is cast to NativeAdView, and that cast throws if the layout's root is any other
        // type. Each child is found by id, and an id missing from the layout leaves its field null
        // instead of failing here.
        return new LayoutNativeAdBinding((NativeAdView) view, view.findViewById(R.id.ad_app_icon), view.findViewById(R.id.ad_body),
                view.findViewById(R.id.ad_call_to_action), view.findViewById(R.id.ad_headline));
    }
}
