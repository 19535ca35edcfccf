/*
 * Clears the stored app open ad once it is dismissed or fails to show, then runs the given flow
 * callback, so the app moves on in both cases.
 */
package ads;

/** handles show/dismiss for the app open ad */
public final class AppOpenShowCallback extends m0.c_2 {
    public final AppOpenAdManager.AdFlowCallback callback;

    public AppOpenShowCallback(GoMainCallback goMainCallback) {
        this.callback = goMainCallback;
    }

    @Override
    public final void a() {
        AppOpenAdManager.appOpenAd = null;
        this.callback.onFinished();
    }

    @Override
    public final void c(m0.a_2 adError) {
        AppOpenAdManager.appOpenAd = null;
        this.callback.onFinished();
    }

    @Override
    public final void e() {
    }
}
