/* Stand-in for the Google Mobile Ads SDK (not served): a plain local ad answered on the main thread. */
package com.google.android.gms.ads;

import android.content.Context;

import u0.c3_2;

public final class AdLoader {
    public final Context context;
    public final c3_2 loader;

    public AdLoader(Context context, c3_2 loader) {
        this.context = context;
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        loader.load();
    }
}
