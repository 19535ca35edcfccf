/* Stand-in for the Google Mobile Ads SDK (not served): a plain local ad answered on the main thread. */
package com.google.android.gms.ads;

import u0.l2_2;

public final class AdRequest {
    public final l2_2 a = new l2_2();

    public AdRequest(Builder builder) {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
