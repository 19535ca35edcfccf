package com.velnetix.vpn;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ads.AppOpenAdManager;

import apiserver.ApiStubServer;

import app.admanager.InterstitialAds;
import app.util.AppUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowVpnService;
import org.strongswan.android.logic.VpnStateService;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * What the device and the backend would give the app under Robolectric: the API stand-in on
 * 127.0.0.1 with the app's "api_host" pointed at it, and bindService reaching the VPN stand-in.
 * launch() starts the manifest's launcher activity and follows the activities it starts.
 */
public final class AppHarness {
    public static final Path DATA = Paths.get("stubs/apiserver");
    public final Application app = RuntimeEnvironment.getApplication();
    public final ShadowApplication shadowApp = Shadows.shadowOf(app);
    public final VpnStateService vpn = Robolectric.setupService(VpnStateService.class);
    public final ApiStubServer server;
    public ActivityController<? extends Activity> controller;

    public AppHarness(Path data) throws IOException {
        server = new ApiStubServer(data, 0).start();
        prefs().edit().putString("api_host", server.url()).commit();
        shadowApp.setComponentNameAndServiceForBindService(new ComponentName(app, VpnStateService.class), vpn.onBind(null));
        // VPN consent is granted.
        ShadowVpnService.setPrepareResult(null);
        // A new process: the app's statics start over, as Robolectric keeps them between tests.
        AppUtils.INSTANCE.setLastClickTime(0);
        InterstitialAds.interstitialAd = null;
        AppOpenAdManager.firstLaunch = true;
    }

    public android.content.SharedPreferences prefs() {
        return app.getSharedPreferences("my_pref", Context.MODE_PRIVATE);
    }

    /**
     * Starts the launcher activity and each activity started after it, up to MainActivity; an
     * activity that finished is stopped and destroyed once the next one is up, as on a device.
     */
    public MainActivity launch() throws ClassNotFoundException {
        Activity screen = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        while (!(screen instanceof MainActivity)) {
            Activity current = screen;
            ActivityController<? extends Activity> finishing = controller;
            waitFor(() -> current.isFinishing() || shadowApp.peekNextStartedActivity() != null);
            Intent next = shadowApp.getNextStartedActivity();
            if (next == null) {
                throw new IllegalStateException(current + " started nothing");
            }
            screen = start(next);
            if (current.isFinishing()) {
                finishing.pause().stop().destroy();
            }
        }
        return (MainActivity) screen;
    }

    /** A user's tap: it comes a moment (400 ms of the app's time) after the last one. */
    public static void tap(View view) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);
        view.performClick();
    }

    /** Starts the activity the intent names; its controller stays in {@link #controller}. */
    public Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** The screen on top of the navigation: the primary fragment of the nav host. */
    public static Fragment top(FragmentActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Lets the app's time pass and background work land until the condition holds (10 s at most). */
    public static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return false;
    }
}
