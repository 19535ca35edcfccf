/*
 * Countdown that acts only when it finishes, because onTick is empty. The first constructor
 * argument is therefore the timeout, and the second is just the tick interval. On finish, if the
 * VPN service is still connecting, it disconnects and may show an interstitial ad. It then opens
 * the report screen with a failed status and the selected server's name.
 */
package app.ui.listeners;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.fragment.FragmentKt;

import com.velnetix.vpn.App;
import com.velnetix.vpn.fragment.MainFragment;

import app.admanager.InterstitialAds;
import app.api.BestNode;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

import org.strongswan.android.logic.VpnStateService;

public final class ConnectTimeoutTimer extends CountDownTimer {
    public final MainFragment fragment;

    public ConnectTimeoutTimer(MainFragment mainFragment, long j, long j2) {
        super(j, j2);
        this.fragment = mainFragment;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        VpnStateService vpnStateService2 = this.fragment.vpnService;
        // A missing service gives a null state, which fails the CONNECTING check, so the timer
        // then does nothing at all.
        VpnStateService.State state = vpnStateService2 != null ? vpnStateService2.getState() : null;
        // Give up only if the connection attempt is still pending
        if (state != VpnStateService.State.CONNECTING) {
            return;
        }
        VpnStateService vpnStateService3 = this.fragment.vpnService;
        if (vpnStateService3 != null) {
            vpnStateService3.disconnect();
        }
        // The report screen receives "status_failed" and the server name, or null for the name
        // when no server profile is selected.
        Bundle bundle = new Bundle();
        bundle.putString("status_report", "status_failed");
        BestNode node = this.fragment.serverProfile;
        bundle.putString("status_server_name", node != null ? node.nodeName : null);
        App app = App.instance;
        // Only a stored value of "0" skips the ad. A missing preference reads as the default "1",
        // which is not "0", so the ad is shown.
        if (!Intrinsics.areEqual(App.AppHolder.getInstance().getSharedPreferences("my_pref", Context.MODE_PRIVATE).getString("a_300302", "1"), "0")) {
            MainFragment mainFragment = this.fragment;
            AppCompatActivity appCompatActivity = mainFragment.activity;
            // The fragment's activity must be assigned before the timer finishes; otherwise the
            // uninitialized-property exception is thrown and no navigation happens.
            if (appCompatActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                throw null;
            }
            InterstitialAds.show(new WeakReference<>(appCompatActivity));
        }
        // Navigation happens whether or not the ad was shown.
        FragmentKt.findNavController(this.fragment).navigate(com.velnetix.vpn.R.id.action_main_fragment_to_report_fragment, bundle);
    }
}
