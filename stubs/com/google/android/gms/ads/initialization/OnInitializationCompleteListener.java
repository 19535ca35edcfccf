/* Stand-in for the Google Mobile Ads SDK (not served): a plain local ad answered on the main thread. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}
