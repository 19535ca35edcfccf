/*
 * Walks through several screen behaviours: the main screen's drawer, the privacy policy page,
 * rating, the list's tap rules, the feedback form, click debouncing and the return from the
 * background. It then checks the analytics user id, AccessKey and the tracing registrar without
 * launching the app. Screen tests launch through LaunchedApp and move between screens with open
 * and back, which wait on the nav host's top fragment. The other tests first set the statics they
 * read, since those survive from earlier tests.
 */
package com.velnetix.vpn;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.velnetix.vpn.fragment.FBFragment;
import com.velnetix.vpn.fragment.ListFragment;
import com.velnetix.vpn.fragment.MainFragment;
import com.velnetix.vpn.fragment.PPFragment;

import app.admanager.InterstitialAds;
import app.analytics.AccessKey;
import app.analytics.InitTask;
import app.analytics.UserIdStore;
import app.tracing.TracedComponentFactory;
import app.tracing.TracingComponentRegistrar;
import app.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrace;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import settings.SdkSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Jobs 1 (return from background), 6 and 7 (screen rules), 8, 9, 10 and 13. */
@RunWith(RobolectricTestRunner.class)
public final class ScreenJobsTest extends LaunchedApp {

    /** Taps the view, then waits until the screen on top is of the given type. */
    private <T> T open(View view, Class<T> screen) {
        AppHarness.tap(view);
        // The screen appears only after the tap's work runs, so the test fails here if it never
        // does, before the cast.
        assertTrue(AppHarness.waitFor(() -> screen.isInstance(AppHarness.top(activity))));
        return screen.cast(AppHarness.top(activity));
    }

    private void back() {
        activity.getOnBackPressedDispatcher().onBackPressed();
        // The wait's result is not asserted; tests check the top screen themselves where it
        // matters.
        AppHarness.waitFor(() -> AppHarness.top(activity) == main);
    }

    @Test
    public void drawerOpensWithTheVersionAndItsRowsLeadOn() throws Exception {
        launch();
        AppHarness.tap(main.binding.ivDrawer);
        // The slide moves as the screen draws, which here is the test's part.
        assertTrue(AppHarness.waitFor(() -> {
            main.binding.drawerLayout.computeScroll();
            return main.binding.drawerLayout.isDrawerOpen(Gravity.START);
        }));
        // The integer division comes first: a width of 1080 gives 1080 / 3 * 2 = 720, and 1000
        // gives 333 * 2 = 666.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels / 3 * 2, main.binding.drawer.getLayoutParams().width);
        assertEquals("Version 1.0.1", main.binding.drawerVersion.getText().toString());
        open(main.binding.drawerFb, FBFragment.class);
        back();
        open(main.binding.drawerPp, PPFragment.class);
        back();
        AppHarness.tap(main.binding.drawerRu);
        // Without checkActivities, Robolectric records the intent even with no store installed, so
        // the started intent's package can be read.
        assertEquals("com.android.vending", harness.shadowApp.getNextStartedActivity().getPackage());
    }

    @Test
    public void privacyPolicyBackStepsThroughItsHistoryThenLeaves() throws Exception {
        launch();
        PPFragment pp = open(main.binding.drawerPp, PPFragment.class);
        ShadowWebView web = Shadows.shadowOf(pp.binding.webView);
        assertTrue(pp.binding.webView.getSettings().getJavaScriptEnabled());
        assertEquals("https://docs.app-host.example/PrivacyPolicy.html", web.getLastLoadedUrl());
        // With history to go back through, back steps the WebView back once and the page stays on
        // top; the arrow in the page's bar then returns to main.
        web.setCanGoBack(true);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertSame(pp, AppHarness.top(activity));
        AppHarness.tap(pp.binding.ppBack);
        assertTrue(AppHarness.waitFor(() -> AppHarness.top(activity) == main));

        // A newly opened page has no history, so back leaves it for main.
        pp = open(main.binding.drawerPp, PPFragment.class);
        back();
        assertSame(main, AppHarness.top(activity));
    }

    @Test
    public void rateOpensTheStoreAppElseTheWebPageElseToasts() throws Exception {
        launch();
        // With this set, startActivity fails for an intent that nothing resolves. With neither the
        // store app nor the web page available, the tap ends in the no-Play toast.
        harness.shadowApp.checkActivities(true);
        AppHarness.tap(main.binding.drawerRu);
        assertEquals(main.getString(R.string.no_google_play_toast), ShadowToast.getTextOfLatestToast());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.velnetix.vpn"));
        resolve(web);
        AppHarness.tap(main.binding.drawerRu);
        assertEquals(web.getData(), harness.shadowApp.getNextStartedActivity().getData());

        // Once both the store intent and the web one resolve, the tap starts the store one.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.velnetix.vpn")).setPackage("com.android.vending");
        resolve(store);
        AppHarness.tap(main.binding.drawerRu);
        assertEquals(store.getData(), harness.shadowApp.getNextStartedActivity().getData());
    }

    private void resolve(Intent intent) {
        // A made-up activity answering the intent, enough for the package manager to resolve it.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "store.Main";
        Shadows.shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void listTapsNeedANetworkAndADifferentNode() throws Exception {
        launch();
        ListFragment list = ApiJobsTest.openList(main);
        // The current node (cur_id 0, the fast server row) picks nothing.
        list.binding.rv.getChildAt(0).performClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertSame(list, AppHarness.top(activity));

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, tapping another node shows the no_network toast, the list stays
        // on top and main's counter stays 0.
        Shadows.shadowOf(cm).setDefaultNetworkActive(false);
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        list.binding.rv.getChildAt(2).performClick();
        assertEquals(main.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
        assertSame(list, AppHarness.top(activity));
        assertEquals(0, main.counter);
    }

    @Test
    public void listBackArrowPreloadsAnInterstitialUnlessSwitchedOff() throws Exception {
        launch();
        ListFragment list = ApiJobsTest.openList(main);
        // The slot is cleared before each tap, so a filled slot afterwards can only come from the
        // preload after the back arrow; with a_300307 at "0" it stays empty.
        InterstitialAds.interstitialAd = null;
        AppHarness.tap(list.binding.listBack);
        assertTrue(AppHarness.waitFor(() -> AppHarness.top(activity) == main && InterstitialAds.interstitialAd != null));

        harness.prefs().edit().putString("a_300307", "0").commit();
        list = ApiJobsTest.openList(main);
        InterstitialAds.interstitialAd = null;
        AppHarness.tap(list.binding.listBack);
        assertTrue(AppHarness.waitFor(() -> AppHarness.top(activity) == main));
        assertNull(InterstitialAds.interstitialAd);
    }

    @Test
    public void feedbackSubmitIsLiveOnlyWithADetailAndTheTipCounts() throws Exception {
        launch();
        FBFragment fb = open(main.binding.drawerFb, FBFragment.class);
        assertFalse(fb.binding.fbSubmit.isClickable());
        // The submit button starts unclickable at half opacity. It turns clickable and opaque once
        // the detail has text, and the tip counts characters against 300.
        assertEquals(0.5f, fb.binding.fbSubmit.getAlpha(), 0f);
        fb.binding.fbDetail.setText("Hello");
        assertTrue(fb.binding.fbSubmit.isClickable());
        assertEquals(1f, fb.binding.fbSubmit.getAlpha(), 0f);
        assertEquals("5/300", fb.binding.fbDetailTip.getText().toString());
        fb.binding.fbDetail.setText("");
        assertFalse(fb.binding.fbSubmit.isClickable());
        char[] longText = new char[400];
        Arrays.fill(longText, 'x');
        // 400 characters are cut to each field's limit: 300 for the detail and 320 for the email.
        fb.binding.fbDetail.setText(new String(longText));
        fb.binding.fbEmail.setText(new String(longText));
        assertEquals(300, fb.binding.fbDetail.getText().length());
        assertEquals(320, fb.binding.fbEmail.getText().length());
    }

    @Test
    public void aSecondClickWithin400msIsDropped() {
        View view = new View(RuntimeEnvironment.getApplication());
        int[] clicks = {0};
        AppUtils.INSTANCE.setLastClickTime(0);
        AppUtils.setOnSafeClickListener(view, v -> {
            clicks[0]++;
            return Unit.INSTANCE;
        });
        view.performClick();
        // Starting from lastClickTime 0, the first click counts and one 399 ms later is dropped.
        // One more click 1 ms on, 400 ms after the first, counts.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(399));
        view.performClick();
        assertEquals(1, clicks[0]);
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(1));
        view.performClick();
        assertEquals(2, clicks[0]);
    }

    @Test
    public void returningFromTheBackgroundShowsTheLoadScreenOverTheMainOne() throws Exception {
        launch();
        ActivityController<?> mainController = harness.controller;
        // Pausing and stopping starts nothing. Starting again opens LoadActivity with noFirst set,
        // which finishes by itself without starting another activity and leaves main running.
        mainController.pause().stop();
        assertNull(harness.shadowApp.getNextStartedActivity());
        mainController.start();
        Intent reopened = harness.shadowApp.getNextStartedActivity();
        assertEquals(LoadActivity.class.getName(), reopened.getComponent().getClassName());
        assertTrue(reopened.getBooleanExtra("noFirst", false));
        LoadActivity load = (LoadActivity) harness.start(reopened);
        assertTrue(AppHarness.waitFor(load::isFinishing));
        assertNull(harness.shadowApp.getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void userIdIsLoadedOnceAndAFailureDisablesTheTask() {
        Context app = RuntimeEnvironment.getApplication();
        // These statics survive from earlier tests, so they are reset before the task runs.
        UserIdStore.initialized = false;
        UserIdStore.userId = null;
        SdkSettings.applicationContext = null;
        InitTask failing = new InitTask();
        failing.run();
        assertFalse(UserIdStore.initialized);
        SdkSettings.applicationContext = app;
        // With no context the run fails. The same task still does not load after a context is set,
        // while a new task does.
        failing.run();
        assertFalse(UserIdStore.initialized);

        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("com.facebook.appevents.AnalyticsUserIDStore.userID", "u1").commit();
        new InitTask().run();
        assertEquals("u1", UserIdStore.userId);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("com.facebook.appevents.AnalyticsUserIDStore.userID", "u2").commit();
        // A second value in the preferences is not read: once initialized is set, userId keeps u1.
        new InitTask().run();
        assertEquals("u1", UserIdStore.userId);
    }

    @Test
    public void accessKeyComparesHashesAndSerializesWithAnEmptyIdAsNone() throws Exception {
        AccessKey key = new AccessKey("", "token");
        assertNull(key.applicationId);
        assertEquals(new AccessKey(null, "token"), key);
        assertNotEquals(new AccessKey("app", "token"), key);
        assertEquals("app".hashCode() ^ "token".hashCode(), new AccessKey("app", "token").hashCode());
        // The hash is the application id's hash XOR the token's, so equal strings give x ^ x = 0.
        assertEquals(0, new AccessKey("same", "same").hashCode());

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new AccessKey("app", "token"));
        }
        // A round trip through Java serialization gives a key equal to the one written.
        Object read = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(new AccessKey("app", "token"), read);
    }

    @Test
    public void tracingWrapsNamedComponentsInATraceSectionOfTheirName() {
        List<String> sections = new ArrayList<>();
        Component<String> named = Component.builder(String.class).name("named").factory(c -> {
            sections.addAll(ShadowTrace.getCurrentSections());
            return "made";
        }).build();
        Component<Integer> unnamed = Component.of(7, Integer.class);
        ComponentRegistrar registrar = () -> Arrays.asList(named, unnamed);
        List<Component<?>> processed = new TracingComponentRegistrar().processRegistrar(registrar);
        // Only the named component's factory is wrapped. While it runs, the current trace sections
        // are just its name, and the unnamed component comes back as the same object.
        assertTrue(processed.get(0).getFactory() instanceof TracedComponentFactory);
        assertEquals("made", processed.get(0).getFactory().create(null));
        assertEquals(Arrays.asList("named"), sections);
        assertSame(unnamed, processed.get(1));
    }
}
