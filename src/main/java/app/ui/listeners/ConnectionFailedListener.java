/*
 * Runs when a connection-failure animation ends. It opens the report screen with a failed status,
 * possibly showing an interstitial ad first. It then resets the main screen's controls to their
 * disconnected look. It reads the fragment's selected server, activity and binding, so the
 * fragment must still have its view when the animation ends. The bundle contents and the ad check
 * are the same as in ConnectTimeoutTimer's finish path.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.fragment.FragmentKt;

import com.velnetix.vpn.App;
import com.velnetix.vpn.fragment.MainFragment;

import app.admanager.InterstitialAds;
import app.api.BestNode;
import databinding.FragmentMainBinding;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class ConnectionFailedListener extends AnimatorListenerAdapter {
    public final MainFragment fragment;

    public ConnectionFailedListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        super.onAnimationEnd(animation);
        Bundle bundle = new Bundle();
        bundle.putString("status_report", "status_failed");
        BestNode node = this.fragment.serverProfile;
        // With no server profile selected, the report gets a null server name rather than failing.
        bundle.putString("status_server_name", node != null ? node.nodeName : null);
        App app = App.instance;
        // A stored "0" suppresses the ad. An absent key falls back to "1" and shows it.
        if (!Intrinsics.areEqual(App.AppHolder.getInstance().getSharedPreferences("my_pref", Context.MODE_PRIVATE).getString("a_300302", "1"), "0")) {
            MainFragment mainFragment = this.fragment;
            AppCompatActivity appCompatActivity = mainFragment.activity;
            // An unset activity throws here, before navigation, so neither the report screen nor
            // the control reset below is reached.
            if (appCompatActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                throw null;
            }
            InterstitialAds.show(new WeakReference<>(appCompatActivity));
        }
        // Navigation is issued before the controls are reset. The reset still reads this
        // fragment's binding, which the not-null checks require to remain set afterwards.
        FragmentKt.findNavController(this.fragment).navigate(com.velnetix.vpn.R.id.action_main_fragment_to_report_fragment, bundle);
        FragmentMainBinding fragmentMainBinding = this.fragment.binding;
        Intrinsics.checkNotNull(fragmentMainBinding);
        // The reset restores button 1's idle image, shows button 2, hides button 3, sets the
        // styled not-connected status, and makes the server list clickable again.
        fragmentMainBinding.mainButton1.setImageResource(com.velnetix.vpn.R.drawable.icon_main_button_background);
        FragmentMainBinding fragmentMainBinding2 = this.fragment.binding;
        Intrinsics.checkNotNull(fragmentMainBinding2);
        fragmentMainBinding2.mainButton2.setVisibility(View.VISIBLE);
        FragmentMainBinding fragmentMainBinding3 = this.fragment.binding;
        Intrinsics.checkNotNull(fragmentMainBinding3);
        fragmentMainBinding3.mainButton3.setVisibility(View.GONE);
        FragmentMainBinding fragmentMainBinding4 = this.fragment.binding;
        Intrinsics.checkNotNull(fragmentMainBinding4);
        fragmentMainBinding4.mainStatusText.setText(this.fragment.styledStatus(com.velnetix.vpn.R.string.status_not_connect));
        FragmentMainBinding fragmentMainBinding5 = this.fragment.binding;
        Intrinsics.checkNotNull(fragmentMainBinding5);
        fragmentMainBinding5.mainList.setClickable(true);
    }
}
