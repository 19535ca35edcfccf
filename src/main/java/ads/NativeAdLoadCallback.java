/*
 * Passes the owner's current native ad to a ListAdInserter when the e callback fires, and ignores
 * the other two events. The value passed is whatever NativeAdLoader.nativeAd holds at that moment,
 * so it is null if no listener has stored an ad yet.
 */
package ads;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import com.velnetix.vpn.fragment.ListAdInserter;

public final class NativeAdLoadCallback extends m0.b_2 {
    public final Function1<NativeAd, Unit> onLoaded;
    public final NativeAdLoader owner;

    public NativeAdLoadCallback(ListAdInserter listAdInserter, NativeAdLoader nativeAdLoader) {
        this.onLoaded = listAdInserter;
        this.owner = nativeAdLoader;
    }

    @Override
    public final void e() {
        this.onLoaded.invoke(this.owner.nativeAd);
    }

    @Override
    public final void c(m0.j_2 loadAdError) {
    }

    @Override
    public final void d() {
    }
}
