/*
 * Drives the app under Robolectric through its VPN flows by clicking MainFragment's buttons, then
 * checks the ReportFragment each outcome pushes, the main status text and the state of
 * harness.vpn. Each flow test first calls launch() from LaunchedApp, which supplies activity, main
 * and harness. Results arrive through posted tasks, so the helpers report() and back() wait until
 * the expected fragment is on top. The last two tests check the duration format and the
 * traffic-speed sums without a VPN flow.
 */
package com.velnetix.vpn;

import android.app.Activity;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.activity.result.ActivityResult;

import com.velnetix.vpn.fragment.ListFragment;
import com.velnetix.vpn.fragment.MainFragment;
import com.velnetix.vpn.fragment.ReportFragment;

import app.ui.listeners.VpnServiceResultCallback;
import app.util.TrafficMonitor;
import app.util.TrafficUpdateTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowVpnService;
import org.strongswan.android.data.VpnProfile;
import org.strongswan.android.logic.VpnStateService;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 3, 4 and 5: connect, disconnect and failure through MainFragment and the report screen. */
@RunWith(RobolectricTestRunner.class)
public final class VpnJobsTest extends LaunchedApp {

    /** The report screen once it is on top, with the status it was opened with. */
    private ReportFragment report(String status) {
        // The waitFor result is asserted, so a report that never appears fails here rather than as
        // a ClassCastException on the next line.
        assertTrue(AppHarness.waitFor(() -> AppHarness.top(activity) instanceof ReportFragment));
        ReportFragment report = (ReportFragment) AppHarness.top(activity);
        // The "status_report" argument names the outcome that opened the screen; the tests expect
        // "status_connected", "status_disconnect" or "status_failed".
        assertEquals(status, report.requireArguments().getString("status_report"));
        return report;
    }

    private void back() {
        // Goes back the way a Back press would, then waits for main to be on top so that later
        // clicks reach the main screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(AppHarness.waitFor(() -> AppHarness.top(activity) == main));
    }

    private String status() {
        return main.binding.mainStatusText.getText().toString();
    }

    @Test
    public void connectShowsConnectedAndTheReport() throws Exception {
        launch();
        List<String> shown = new ArrayList<>();
        // The watcher records every text the status shows, so the test can check both the first
        // (connecting) and the last (connected) without caring how many come between.
        main.binding.mainStatusText.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                shown.add(s.toString());
            }

            public void afterTextChanged(android.text.Editable s) {
            }
        });
        main.binding.mainButton1.performClick();
        ReportFragment report = report("status_connected");
        // shown.get(0) throws if the status text never changed.
        assertEquals(main.getString(R.string.status_connecting), shown.get(0));
        assertEquals(main.getString(R.string.status_connected), shown.get(shown.size() - 1));
        assertEquals("Loopback West", report.binding.nameLayoutText.getText().toString());
        // A successful connect leaves "status_time_key" in the app's preferences.
        assertTrue(harness.prefs().contains("status_time_key"));
        assertEquals(VpnStateService.State.CONNECTED, harness.vpn.getState());
        assertEquals("127.0.0.3", harness.vpn.getProfile().getGateway());
        assertEquals(main.getString(R.string.status_connected), status());
        assertEquals(View.VISIBLE, main.binding.downloadSpeed.getVisibility());
        // The speed texts are only filled in once traffic monitoring has ticked, hence the wait
        // for the "/s" suffix.
        assertTrue(AppHarness.waitFor(() -> main.binding.uploadSpeed.getText().toString().endsWith("/s")));
    }

    @Test
    public void disconnectShowsHowLongTheConnectionLasted() throws Exception {
        launch();
        main.binding.mainButton1.performClick();
        report("status_connected");
        back();
        // The same button disconnects when the VPN is connected.
        main.binding.mainButton1.performClick();
        List<VpnStateService.State> seen = new ArrayList<>();
        // The listener is registered after the click, so the first state it hears must be
        // DISCONNECTING, ahead of the final DISABLED.
        harness.vpn.registerListener(() -> seen.add(harness.vpn.getState()));
        ReportFragment report = report("status_disconnect");
        assertEquals(VpnStateService.State.DISCONNECTING, seen.get(0));
        assertEquals(VpnStateService.State.DISABLED, harness.vpn.getState());
        assertEquals(main.getString(R.string.report_disconnect), report.binding.reportStatusText.getText().toString());
        // Hours and minutes must be zero and the seconds two digits, since the connection lasted
        // less than a minute.
        assertTrue(report.binding.timeLayoutText.getText().toString().matches("00 : 00 : \\d\\d"));
        assertEquals(main.getString(R.string.status_not_connect), status());
        assertEquals(View.GONE, main.binding.downloadSpeed.getVisibility());
    }

    @Test
    public void pickingANodeWithoutLoginConnectsAndFails() throws Exception {
        launch();
        ListFragment list = ApiJobsTest.openList(main);
        // Row 4 of the list is the node shown as "(no login)", whose connection attempt fails.
        list.binding.rv.getChildAt(4).performClick();
        ReportFragment report = report("status_failed");
        assertEquals("Loopback South (no login)", report.binding.nameLayoutText.getText().toString());
        // A failed report hides the duration row and shrinks the info block to the fail height.
        assertEquals(View.GONE, report.binding.timeLayout.getVisibility());
        assertEquals(main.getResources().getDimensionPixelSize(R.dimen.report_fail_info_height),
                report.binding.infoLayout.getLayoutParams().height);
        // The VPN may reach DISABLED only after the report is shown, so this waits for it.
        assertTrue(AppHarness.waitFor(() -> harness.vpn.getState() == VpnStateService.State.DISABLED));
    }

    @Test
    public void timeoutFailsOnlyAWaitingConnection() throws Exception {
        launch();
        // onFinish() is called directly instead of waiting out the timer; with no connection under
        // way it must not push a report.
        main.timeoutTimer.onFinish();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main, AppHarness.top(activity));

        main.binding.mainButton1.performClick();
        // Waits both for the service binding (vpnService set) and for CONNECTED; a timeout then
        // leaves the live connection alone.
        assertTrue(AppHarness.waitFor(() -> main.vpnService != null && harness.vpn.getState() == VpnStateService.State.CONNECTED));
        main.timeoutTimer.onFinish();
        assertEquals(VpnStateService.State.CONNECTED, harness.vpn.getState());

        back();
        Bundle stuck = new Bundle();
        VpnProfile profile = new VpnProfile();
        stuck.putSerializable("profile", profile);
        // Disconnects and drains the queue first, so the bare profile's connect starts from a
        // disabled VPN.
        harness.vpn.disconnect();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        harness.vpn.connect(stuck, true);
        // Runs only the next queued main-looper task, enough for the state to read CONNECTING
        // without running anything queued after it.
        Shadows.shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(VpnStateService.State.CONNECTING, harness.vpn.getState());
        // The connection hangs: the main screen hears nothing more from it.
        harness.vpn.unregisterListener(main);
        // With main unregistered, only the timeout can end the wait; it must report failure and
        // leave the VPN DISABLED.
        main.timeoutTimer.onFinish();
        report("status_failed");
        assertEquals(VpnStateService.State.DISABLED, harness.vpn.getState());
    }

    @Test
    public void refusedConsentSpinsThenReportsFailure() throws Exception {
        launch();
        // A non-null prepare Intent makes the connect path ask for consent instead of binding at
        // once.
        ShadowVpnService.setPrepareResult(new Intent("consent"));
        main.binding.mainButton1.performClick();
        assertTrue(AppHarness.waitFor(() -> main.prepareRequested));
        // Pausing and resuming stands in for the consent screen coming and going without a result;
        // main must still show connecting and spin.
        harness.controller.pause().resume();
        assertEquals(main.getString(R.string.status_connecting), status());
        assertTrue(main.rotateAnim2.isStarted());
        report("status_failed");
        assertEquals(main.getString(R.string.status_not_connect), status());
        assertTrue(main.binding.mainList.isClickable());
        assertFalse(main.isBound);
    }

    @Test
    public void consentResultBindsOnlyWhenGranted() throws Exception {
        launch();
        // The callback is driven directly: a cancelled result binds nothing, an OK result binds
        // once.
        VpnServiceResultCallback callback = new VpnServiceResultCallback(main);
        callback.onActivityResult(new ActivityResult(Activity.RESULT_CANCELED, null));
        assertFalse(main.isBound);
        callback.onActivityResult(new ActivityResult(Activity.RESULT_OK, null));
        assertTrue(main.isBound);
        assertEquals(1, harness.shadowApp.getBoundServiceConnections().size());
    }

    @Test
    public void leavingTheMainViewDisconnectsAndUnbindsOnce() throws Exception {
        launch();
        main.binding.mainButton1.performClick();
        report("status_connected");
        // Destroying the activity must disconnect, unbind exactly once and clear TrafficMonitor's
        // static timer and listener.
        harness.controller.destroy();
        assertTrue(AppHarness.waitFor(() -> harness.vpn.getState() == VpnStateService.State.DISABLED));
        assertFalse(main.isBound);
        assertEquals(1, harness.shadowApp.getUnboundServiceConnections().size());
        assertNull(TrafficMonitor.timer);
        assertNull(TrafficMonitor.speedListener);
    }

    @Test
    public void disconnectingStateShowsTheSpinAndText() throws Exception {
        launch();
        main.binding.mainButton1.performClick();
        report("status_connected");
        back();
        harness.vpn.delayDisconnect();
        // Only one task is run, so the screen is caught while disconnecting; idle() below runs the
        // rest.
        Shadows.shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(main.getString(R.string.status_disconnecting), status());
        assertEquals(View.VISIBLE, main.binding.mainButton3.getVisibility());
        assertFalse(main.binding.mainList.isClickable());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Not asked for by the user, so the disabled state only redraws the idle screen.
        assertEquals(main, AppHarness.top(activity));
    }

    @Test
    public void formatDurationShowsHoursMinutesSecondsAndWrapsAtADay() {
        // 3,723,000 ms is 3,723 s, that is 1 h 2 min 3 s; 90,000,000 ms is 25 h, shown as 01
        // because hours wrap at a day.
        assertEquals("01 : 02 : 03", ReportFragment.formatDuration(3_723_000L));
        assertEquals("01 : 00 : 00", ReportFragment.formatDuration(90_000_000L));
    }

    @Test
    public void trafficSpeedIsTheCountersGrowthPerSecond() throws Exception {
        launch();
        List<String> speeds = new ArrayList<>();
        // A panel timer another test left running may call the listener too; only this thread's calls count.
        Thread testThread = Thread.currentThread();
        TrafficMonitor.speedListener = (down, up) -> {
            if (Thread.currentThread() == testThread) speeds.add(down + " " + up);
        };
        // The first run has no earlier sample, so it reports 0 B/s for both directions.
        TrafficUpdateTask task = new TrafficUpdateTask(activity);
        ShadowTrafficStats.setTotalRxBytes(1000);
        ShadowTrafficStats.setTotalTxBytes(500);
        task.run();
        ShadowTrafficStats.setTotalRxBytes(1000 + 2048);
        ShadowTrafficStats.setTotalTxBytes(500 + 1024);
        // One second passes between the runs, so the 2,048 and 1,024 byte growths are already
        // per-second speeds.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        task.run();
        assertEquals("0 B/s 0 B/s", speeds.get(0));
        assertEquals(task.speedText(2048) + " " + task.speedText(1024), speeds.get(1));
        // Guards against speedText giving the same text for these deltas as for zero.
        assertNotEquals(speeds.get(0), speeds.get(1));
    }
}
