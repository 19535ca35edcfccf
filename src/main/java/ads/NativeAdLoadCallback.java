package ads;

import o5.m_2;

import x5.l_2;

import com.velnetix.vpn.fragment.ListAdInserter;

public final class NativeAdLoadCallback extends m0.b_2 {
    public final l_2<b1.c_2, m_2> onLoaded;
    public final NativeAdLoader owner;

    public NativeAdLoadCallback(ListAdInserter listAdInserter, NativeAdLoader nativeAdLoader) {
        this.onLoaded = listAdInserter;
        this.owner = nativeAdLoader;
    }

    /**
     * Passes the owner's current ad to the list callback, which may be null if none is held.
     */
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
