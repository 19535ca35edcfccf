package com.velnetix.vpn;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The host's start of the app (README: "Start"), not a test: Robolectric plays the device and
 * AppHarness the backend. It prints what the main screen shows, then performs the user's steps
 * given in -Dsteps (comma separated: a view id to tap, "id#n" to tap its n-th child, a tap reaching
 * only a clickable view as a touch does, "id=text" to type, or "back") and prints the
 * screen after each, a second of the app's time later.
 */
@RunWith(RobolectricTestRunner.class)
public final class AppStart {

    @Test
    public void start() throws Exception {
        AppHarness harness = new AppHarness(AppHarness.DATA);
        MainActivity main = harness.launch();
        TextView name = main.findViewById(R.id.main_list_name);
        String fast = main.getString(R.string.fast_server);
        AppHarness.waitFor(() -> !fast.contentEquals(name.getText()));
        print(main);
        String steps = System.getProperty("steps", "");
        for (String step : steps.isEmpty() ? new String[0] : steps.split(",")) {
            System.out.println("> " + step);
            if (step.equals("back")) {
                main.getOnBackPressedDispatcher().onBackPressed();
            } else if (step.contains("=")) {
                String[] typed = step.split("=", 2);
                ((EditText) find(main, typed[0])).setText(typed[1]);
            } else {
                String[] row = step.split("#", 2);
                View view = row.length == 2 ? ((ViewGroup) find(main, row[0])).getChildAt(Integer.parseInt(row[1])) : find(main, step);
                if (view.isClickable()) {
                    view.performClick();
                } else {
                    System.out.println("Not clickable: " + step);
                }
            }
            settle();
            print(main);
            for (Intent started; (started = harness.shadowApp.getNextStartedActivity()) != null; ) {
                System.out.println("Started: " + started);
            }
        }
        harness.server.stop();
    }

    /** Lets a second pass, as between a user's taps: the main looper runs, background work lands. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    private static View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = AppHarness.top((MainActivity) activity).requireView().findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("No view " + idName + " on this screen");
        }
        return view;
    }

    private static void print(Activity activity) {
        Fragment top = AppHarness.top((MainActivity) activity);
        List<String> texts = new ArrayList<>();
        collect(top.requireView(), texts);
        System.out.println("Screen: " + top.getClass().getSimpleName() + " | " + TextUtils.join(" | ", texts));
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + ": ";
            texts.add(id + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
