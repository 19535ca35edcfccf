/*
 * Loads an app open ad through the Google Mobile Ads library and keeps it in shared static state.
 * When the ad arrives it is stored, wrapped with an AppOpenShowCallback around a GoMainCallback,
 * and given the activity. If no usable ad is held, the GoMainCallback runs at once.
 * AppOpenShowCallback later clears appOpenAd, and one retry follows a failed load while
 * firstLaunch is still true.
 */
package ads;

import com.google.android.gms.ads.AdRequest;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.os.RemoteException;

import com.velnetix.vpn.App;

import java.lang.ref.WeakReference;
import java.util.Date;

import o1.l_2;

import u0.c4_2;
import u0.d4_2;
import u0.l0_2;
import u0.l2_2;
import u0.p_2;
import u0.r_2;

import w1.p10;
import w1.qr;
import w1.ra0;
import w1.sm;
import w1.ys;
import w1.za0;

public final class AppOpenAdManager {
    /**
     * Set when an ad loads and set back to null by AppOpenShowCallback on dismissal or show
     * failure, so a non-null value is an ad not yet used up.
     */
    public static o0.a_2 appOpenAd;
    /**
     * Stays true until the first failed load triggers the single retry, so failures after that are
     * not retried.
     */
    public static boolean firstLaunch = true;
    /**
     * Epoch milliseconds of the last stored ad, checked against 14400000 ms (4 × 60 × 60 × 1000).
     */
    public static long loadTime;

    public interface AdFlowCallback {
        void onFinished();
    }

    /**
     * Only the callbacks keep the WeakReference, so the activity can be collected while the load
     * is in flight.
     */
    public static void loadAppOpenAd(WeakReference weakReference) {
        Intrinsics.checkNotNullParameter(weakReference, "activity");
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        o0.a_2.a_3 loadCallback = new o0.a_2.a_3() {
            @Override
            public final void d(Object obj) {
                AppOpenAdManager.appOpenAd = (o0.a_2) obj;
                AppOpenAdManager.loadTime = new Date().getTime();
                WeakReference<Activity> activityRef = weakReference;
                GoMainCallback goMainCallback = new GoMainCallback(activityRef);
                long time = new Date().getTime() - AppOpenAdManager.loadTime;
                // the ad is only shown if it was loaded within the last 4 hours
                if (!(AppOpenAdManager.appOpenAd != null && time < 14400000)) {
                    // With no usable ad, the flow moves on to the main screen right away instead
                    // of waiting for ad callbacks.
                    goMainCallback.onFinished();
                    return;
                }
                o0.a_2 appOpenAd2 = AppOpenAdManager.appOpenAd;
                Intrinsics.checkNotNull(appOpenAd2);
                // The same GoMainCallback is wrapped, so dismissal or show failure of this ad also
                // ends in goMain.
                appOpenAd2.c(new AppOpenShowCallback(goMainCallback));
                Activity activity = activityRef.get();
                // If the activity was collected, the ad stays in appOpenAd but is never given an
                // activity.
                if (activity != null) {
                    o0.a_2 appOpenAd3 = AppOpenAdManager.appOpenAd;
                    Intrinsics.checkNotNull(appOpenAd3);
                    appOpenAd3.d(activity);
                }
            }

            @Override
            public final void b(m0.j_2 loadAdError) {
                // retry once after the first failed load
                if (AppOpenAdManager.firstLaunch) {
                    loadAppOpenAd(weakReference);
                    // Cleared after the retry starts, so when the retry fails too it finds false
                    // and stops.
                    AppOpenAdManager.firstLaunch = false;
                }
            }
        };
        App app = App.AppHolder.getInstance();
        l_2.d("#008 Must be called on the main UI thread.");
        qr.b(app);
        // When both configuration flags are true, the load goes through the execute call and the
        // method returns. Otherwise the loader is built inline below.
        if (((Boolean) ys.d.d()).booleanValue()) {
            if (((Boolean) r_2.d.c.a(qr.B8)).booleanValue()) {
                ra0.b.execute(new o0.b_2(app, adRequest, loadCallback));
                return;
            }
        }
        l2_2 requestData = adRequest.a;
        try {
            l0_2 loader = (l0_2) new u0.g_2(p_2.f.b, app, d4_2.u(), "ca-app-pub-0000000000000000/0000000000", new p10()).d(app, false);
            // A null loader means no request is sent, so neither load callback runs for this call.
            if (loader != null) {
                loader.j2(new sm(loadCallback, "ca-app-pub-0000000000000000/0000000000"));
                loader.R(c4_2.a(app, requestData));
            }
        } catch (RemoteException e) {
            // The exception is only logged and no load callback is reached, so no retry happens on
            // this path.
            za0.i("#007 Could not call remote method.", e);
        }
    }
}
