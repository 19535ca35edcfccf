/*
 * Drives the app's ad code under Robolectric and checks several things: SDK initialisation, the
 * retry of a failed app-open load, when the static interstitial slot is filled and cleared, and
 * where native ads appear on the main, report and list screens. Most tests launch through the
 * inherited launch, which is overridden here to also wait for main's native ad. They then tap as a
 * user would and read the ad classes' static fields. Failures are injected through l0_2.failWith,
 * and loads are counted through l0_2.loads as differences from a reading taken first.
 */
package com.velnetix.vpn;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.velnetix.vpn.fragment.ListAdInserter;
import com.velnetix.vpn.fragment.ListFragment;
import com.velnetix.vpn.fragment.MainFragment;
import com.velnetix.vpn.fragment.ReportFragment;

import ads.AppOpenAdManager;
import ads.InterstitialLoadCallback;

import app.admanager.InterstitialAds;
import app.api.ListNode;
import app.nodes.NodeAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import u0.l0_2;
import u0.u2_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Job 11 and the app-open part of job 1, through the ad SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public final class AdJobsTest extends LaunchedApp {
    @After
    public void succeedLoads() {
        // Robolectric keeps statics between tests, so a failWith left set here would make the
        // loads of a later test fail.
        l0_2.failWith = null;
    }

    @Override
    protected void launch() throws Exception {
        super.launch();
        // The inherited launch stops once the best node is known; this also waits for main's
        // native ad view, so tests that read ad views start from a filled screen.
        assertTrue(AppHarness.waitFor(() -> main.binding.nativeAdParent.getChildCount() > 0));
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static long initialised() {
        // Counts log lines tagged MobileAds; the test reads each rise as one more SDK
        // initialisation, so only differences from an earlier reading are compared.
        return ShadowLog.getLogsForTag("MobileAds").size();
    }

    @Test
    public void sdkInitialisesOnceAndAStartDuringInitialisingQueuesItsListener() {
        App app = App.AppHolder.getInstance();
        u2_2 sdk = u2_2.c();
        sdk.c = false;
        sdk.d = false;
        long before = initialised();
        app.onCreate();
        assertTrue(sdk.d);
        assertEquals(before + 1, initialised());

        // The first onCreate raised the count to before + 1 and set d. With c set, this onCreate
        // adds one entry to b and no log line. Calling e then empties b and brings the count to
        // before + 2.
        sdk.c = true;
        app.onCreate();
        assertEquals(1, sdk.b.size());
        assertEquals(before + 1, initialised());
        sdk.e(app);
        assertTrue(sdk.b.isEmpty());
        assertEquals(before + 2, initialised());
    }

    @Test
    public void appOpenAdShowsAtLaunchThenTheMainScreen() throws Exception {
        launch();
        assertNull(AppOpenAdManager.appOpenAd);
        assertFalse(AppOpenAdManager.loadTime == 0);
    }

    @Test
    public void aFailedAppOpenLoadIsTriedOnceMore() throws Exception {
        launch();
        l0_2.failWith = "no fill";
        // With failWith set, one loadAppOpenAd call makes two requests, so loads reaches before +
        // 2, and firstLaunch is false after it.
        int before = l0_2.loads;
        AppOpenAdManager.loadAppOpenAd(new WeakReference<>(activity));
        idle();
        assertEquals(before + 2, l0_2.loads);
        assertFalse(AppOpenAdManager.firstLaunch);
        // A second call, after firstLaunch turned false, adds a single request to reach before +
        // 3: this failure is not tried again.
        AppOpenAdManager.loadAppOpenAd(new WeakReference<>(activity));
        idle();
        assertEquals(before + 3, l0_2.loads);
    }

    @Test
    public void interstitialShowsAfterConnectUnlessSwitchedOff() throws Exception {
        launch();
        // commit() writes at once, so the next tap reads the switch. With a_300302 at "0" the slot
        // still holds an interstitial once the report screen is up; with a_300306 at "1" below, it
        // ends empty.
        harness.prefs().edit().putString("a_300302", "0").commit();
        main.binding.mainButton1.performClick();
        assertTrue(AppHarness.waitFor(() -> AppHarness.top(activity) instanceof ReportFragment));
        InterstitialAd held = InterstitialAds.interstitialAd;
        assertNotNull(held);

        activity.getOnBackPressedDispatcher().onBackPressed();
        harness.prefs().edit().putString("a_300306", "1").commit();
        AppHarness.waitFor(() -> AppHarness.top(activity) == main);
        main.binding.mainButton1.performClick();
        assertTrue(AppHarness.waitFor(() -> AppHarness.top(activity) instanceof ReportFragment));
        assertNull(InterstitialAds.interstitialAd);
    }

    @Test
    public void interstitialSlotIsSetByALoadAndClearedByAFailureOrAShow() throws Exception {
        launch();
        InterstitialAd ad = new InterstitialAd("unit");
        new InterstitialLoadCallback().d(ad);
        assertSame(ad, InterstitialAds.interstitialAd);
        // Preloading while the slot is filled keeps the same instance. show empties the slot, the
        // next preload fills it again, and the failure passed to b empties it.
        InterstitialAds.preload(new WeakReference<>(activity));
        idle();
        assertSame(ad, InterstitialAds.interstitialAd);
        InterstitialAds.show(new WeakReference<>(activity));
        assertNull(InterstitialAds.interstitialAd);
        InterstitialAds.preload(new WeakReference<>(activity));
        idle();
        assertNotNull(InterstitialAds.interstitialAd);
        new InterstitialLoadCallback().b(new m0.j_2("no fill"));
        assertNull(InterstitialAds.interstitialAd);
    }

    @Test
    public void nativeAdsOnMainReportAndListEachFollowTheirSwitch() throws Exception {
        launch();
        NativeAdView mainAd = (NativeAdView) main.binding.nativeAdParent.getChildAt(0);
        assertEquals("Ad: YOUR_NATIVE_AD_UNIT_ID", ((TextView) mainAd.findViewById(R.id.ad_headline)).getText().toString());
        assertSame(main.nativeAd.nativeAd, mainAd.nativeAd);
        assertEquals("Open", ((TextView) mainAd.findViewById(R.id.ad_call_to_action)).getText().toString());

        ListFragment list = ApiJobsTest.openList(main);
        // With the default data the list holds eight items: the fast-server row, six nodes and one
        // ad at position 5. The ad's view type is 0, while a node row's is 1.
        assertTrue(AppHarness.waitFor(() -> list.adapter.getItemCount() == 8));
        assertTrue(list.adapter.getCurrentList().get(5).isAd);
        assertEquals(0, list.adapter.getItemViewType(5));
        assertEquals(1, list.adapter.getItemViewType(4));
        assertTrue(AppHarness.waitFor(() -> list.binding.rv.findViewHolderForAdapterPosition(5) != null));
        View listAd = list.binding.rv.findViewHolderForAdapterPosition(5).itemView;
        assertEquals("Open", ((TextView) listAd.findViewById(R.id.ad_call_to_action)).getText().toString());
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppHarness.waitFor(() -> AppHarness.top(activity) == main);

        main.binding.mainButton1.performClick();
        assertTrue(AppHarness.waitFor(() -> AppHarness.top(activity) instanceof ReportFragment));
        ReportFragment report = (ReportFragment) AppHarness.top(activity);
        assertTrue(AppHarness.waitFor(() -> report.binding.nativeAdParent.getChildCount() == 1));
        NativeAd reportAd = report.adLoader.nativeAd;
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppHarness.waitFor(() -> AppHarness.top(activity) == main);
        assertTrue(reportAd.destroyed);

        // With a_300303 at "0", onResume leaves main's container empty; it is called directly
        // because no lifecycle change happens here.
        harness.prefs().edit().putString("a_300303", "0").commit();
        main.onResume();
        assertEquals(0, main.binding.nativeAdParent.getChildCount());
    }

    @Test
    public void listAdGoesAtIndexFiveOrAtTheEndOfAShorterList() {
        ListFragment fragment = new ListFragment();
        fragment.adapter = new NodeAdapter(0);
        List<ListNode> shortList = nodes(3);
        // A list of three has no index 5, so the ad lands at index 3, its end; a list of eight
        // gets it at index 5 and grows to nine.
        new ListAdInserter(shortList, fragment).invoke(new NativeAd("unit"));
        assertTrue(shortList.get(3).isAd);
        List<ListNode> longList = nodes(8);
        new ListAdInserter(longList, fragment).invoke(new NativeAd("unit"));
        assertTrue(longList.get(5).isAd);
        assertEquals(9, longList.size());
    }

    private static List<ListNode> nodes(int count) {
        List<ListNode> nodes = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            nodes.add(new ListNode(false, null, 0));
        }
        return nodes;
    }
}
