/*
 * On each chronometer tick, takes the time elapsed since the chronometer's base and writes it,
 * formatted by ReportFragment, into the report screen's time text. The fragment's binding must
 * still be set, or the not-null check throws.
 */
package app.ui.listeners;

import android.os.SystemClock;
import android.widget.Chronometer;

import com.velnetix.vpn.fragment.ReportFragment;

import databinding.ReportBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ChronometerTickListener implements Chronometer.OnChronometerTickListener {
    public final ReportFragment fragment;

    public ChronometerTickListener(ReportFragment reportFragment) {
        this.fragment = reportFragment;
    }

    @Override
    public final void onChronometerTick(Chronometer chronometer) {
        ReportFragment fragment = this.fragment;
        int flags = ReportFragment.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Chronometer bases use the elapsed-realtime clock. For example, base 10,000 ms and now
        // 75,000 ms gives 65,000 ms for formatDuration.
        long elapsed = SystemClock.elapsedRealtime() - chronometer.getBase();
        ReportBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        binding.timeLayoutText.setText(ReportFragment.formatDuration(elapsed));
    }
}
