/*
 * Handles taps on the main connect button and ignores them while the second rotate animation is
 * running. Otherwise it starts loading an interstitial ad if none is cached. If the network is up,
 * it then acts on the VPN service state. With no service, it starts the VPN. A disabled service
 * connects with the selected server, and a connected one gets a delayed disconnect. Start and
 * connect both run through the bounce animation on the second button. Without network, it only
 * shows a toast.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.velnetix.vpn.App;
import com.velnetix.vpn.R;
import com.velnetix.vpn.fragment.MainFragment;

import app.admanager.InterstitialAds;
import ads.InterstitialLoadCallback;
import databinding.FragmentMainBinding;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import org.strongswan.android.logic.VpnStateService;

public final class MainButtonClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public MainButtonClickListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onClick(View view) {
        MainFragment fragment = this.fragment;
        int flags = MainFragment.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The animator must have been initialized. An unset one throws instead of letting the tap
        // through.
        Animator animator = fragment.rotateAnim2;
        if (animator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRotateAnim2");
            throw null;
        }
        if (!animator.isStarted()) {
            // Preload an interstitial ad when none is cached yet
            if (InterstitialAds.interstitialAd == null) {
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = builder.build();
                App app = App.instance;
                // The ad is loaded against the application instance rather than the fragment's
                // context, with InterstitialLoadCallback receiving the outcome.
                InterstitialAd.load(App.AppHolder.getInstance(), "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new InterstitialLoadCallback());
            }
            Context context = fragment.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            if (AppUtils.isNetworkConnected(context)) {
                VpnStateService vpnService = fragment.vpnService;
                if (vpnService != null) {
                    VpnStateService.State state = vpnService.getState();
                    int branch;
                    // State maps to a branch number: null to -1, DISABLED to 1, CONNECTED to 3,
                    // any other state to 2. Only 1 and 3 act, so a tap in a null or other state
                    // does nothing.
                    if (state == null) {
                        branch = -1;
                    } else {
                        branch = state == VpnStateService.State.DISABLED ? 1 : state == VpnStateService.State.CONNECTED ? 3 : 2;
                    }
                    if (branch != 1) {
                        if (branch == 3) {
                            // The fragment's pending-report flag is raised before the delayed
                            // disconnect is requested. This listener never clears it.
                            fragment.disconnectReportPending = true;
                            vpnService.delayDisconnect();
                        }
                    } else {
                        FragmentMainBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ImageView mainButton2 = binding.mainButton2;
                        Intrinsics.checkNotNullExpressionValue(mainButton2, "mBinding.mainButton2");
                        // Disabled service: the bounce helper is given ConnectServerAction, which
                        // connects with the fragment's current server profile.
                        AppUtils.playBounceAnimation(mainButton2, new ConnectServerAction(fragment));
                    }
                } else {
                    FragmentMainBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ImageView mainButton2 = binding.mainButton2;
                    Intrinsics.checkNotNullExpressionValue(mainButton2, "mBinding.mainButton2");
                    // No service bound yet: the bounce helper is given ResetConnectionAction,
                    // which calls startVpn instead of connecting to a profile.
                    AppUtils.playBounceAnimation(mainButton2, new ResetConnectionAction(fragment));
                }
            } else {
                Context context1 = fragment.context;
                if (context1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                // No network: only a toast is shown, though the ad preload above has already been
                // requested.
                Toast.makeText(context1, fragment.getString(R.string.no_network), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
