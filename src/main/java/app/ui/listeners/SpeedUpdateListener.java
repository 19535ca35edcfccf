/*
 * Receives download and upload speed strings from TrafficMonitor and shows them on the main
 * screen. Each text is applied through a posted SetTextRunnable rather than set directly, so
 * updates run on the view's UI thread whatever thread reports them. The binding is read when the
 * update arrives and must still be present.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import com.velnetix.vpn.fragment.MainFragment;

import databinding.FragmentMainBinding;
import app.util.TrafficMonitor;

import kotlin.jvm.internal.Intrinsics;

public final class SpeedUpdateListener implements TrafficMonitor.SpeedListener {
    public final MainFragment fragment;

    public SpeedUpdateListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onSpeedUpdate(String dSpeed, String uSpeed) {
        Intrinsics.checkNotNullParameter(dSpeed, "dSpeed");
        Intrinsics.checkNotNullParameter(uSpeed, "uSpeed");
        FragmentMainBinding fragmentMainBinding = this.fragment.binding;
        Intrinsics.checkNotNull(fragmentMainBinding);
        TextView textView = fragmentMainBinding.downloadSpeed;
        // The download text is posted before the upload text, so the two updates are queued in
        // that order.
        textView.post(new SetTextRunnable(textView, dSpeed));
        FragmentMainBinding fragmentMainBinding2 = this.fragment.binding;
        Intrinsics.checkNotNull(fragmentMainBinding2);
        TextView view = fragmentMainBinding2.uploadSpeed;
        view.post(new SetTextRunnable(view, uSpeed));
    }
}
