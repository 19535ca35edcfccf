/*
 * Builds a native ad loader for the given unit id, attaches a NativeAdInflateListener that renders
 * into the parent frame, and sends one default request. The listeners read and replace the
 * nativeAd field, destroying the old ad on each new load.
 */
package ads;

import com.google.android.gms.ads.nativead.NativeAd;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.AdLoader;

import android.os.RemoteException;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import u0.c3_2;
import u0.d3_2;
import u0.g0_2;
import u0.n_2;
import u0.p_2;

import w1.l40;
import w1.p10;
import w1.za0;

public final class NativeAdLoader {
    public NativeAd nativeAd;

    public final void loadNativeAd(AppCompatActivity activity, FrameLayout parent, String unitId) {
        n_2 broker = p_2.f.b;
        p10 adapterCreator = new p10();
        broker.getClass();
        g0_2 loaderBuilder = (g0_2) new u0.j_2(broker, activity, unitId, adapterCreator).d(activity, false);
        try {
            // A failure here is only logged, and the load below still goes ahead without this
            // listener.
            loaderBuilder.V2(new l40(new NativeAdInflateListener(activity, this, parent)));
        } catch (RemoteException e) {
            za0.h("Failed to add google native ad listener", e);
        }
        AdLoader adLoader;
        try {
            adLoader = new AdLoader(activity, loaderBuilder.c());
        } catch (RemoteException e2) {
            za0.e("Failed to build AdLoader.", e2);
            // If building fails, a fallback loader is used, so loadAd below always has an AdLoader
            // to call.
            d3_2 fallback = new d3_2();
            adLoader = new AdLoader(activity, new c3_2(fallback));
        }
        adLoader.loadAd(new AdRequest(new AdRequest.Builder()));
    }
}
