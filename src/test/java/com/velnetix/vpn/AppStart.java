package com.velnetix.vpn;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import apiserver.ApiStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.strongswan.android.logic.VpnStateService;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/**
 * The host's start of the app (README: "Start"), not a test: Robolectric plays the device. It runs
 * the API stand-in on 127.0.0.1, points the app's "api_host" setting at it, lets bindService reach
 * the VPN stand-in, starts the launcher activity the manifest declares, follows the activities it
 * starts, and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public final class AppStart {

    @Test
    public void start() throws Exception {
        ApiStubServer server = new ApiStubServer(Paths.get("stubs/apiserver"), 0).start();
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("my_pref", Context.MODE_PRIVATE).edit().putString("api_host", server.url()).commit();
        ShadowApplication shadowApp = Shadows.shadowOf((android.app.Application) app);
        VpnStateService vpn = Robolectric.setupService(VpnStateService.class);
        shadowApp.setComponentNameAndServiceForBindService(new ComponentName(app, VpnStateService.class), vpn.onBind(null));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = start(launch);
        for (Intent next; screen != null; ) {
            Activity current = screen;
            waitFor(() -> current.isFinishing() || shadowApp.peekNextStartedActivity() != null);
            next = shadowApp.getNextStartedActivity();
            if (next == null) {
                break;
            }
            screen = start(next);
            if (screen instanceof MainActivity) {
                break;
            }
        }
        TextView name = screen.findViewById(R.id.main_list_name);
        String fast = app.getString(R.string.fast_server);
        waitFor(() -> !fast.contentEquals(name.getText()));
        TextView status = screen.findViewById(R.id.main_status_text);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println("Server: " + name.getText());
        System.out.println("Status: " + status.getText());
        server.stop();
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Started " + type.getSimpleName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until the condition holds, for up to ten seconds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
