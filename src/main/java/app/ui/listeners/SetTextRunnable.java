/*
 * Runnable that sets a fixed string on a fixed TextView. SpeedUpdateListener posts it to the view,
 * so the text change runs on the UI thread whichever thread produced the speed. Both fields must
 * be non-null when it runs.
 */
package app.ui.listeners;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class SetTextRunnable implements Runnable {
    public final TextView view;
    public final String text;

    public SetTextRunnable(TextView textView, String str) {
        this.view = textView;
        this.text = str;
    }

    @Override
    public final void run() {
        TextView textView = this.view;
        String str = this.text;
        Intrinsics.checkNotNullParameter(textView, "$this_run");
        Intrinsics.checkNotNullParameter(str, "$dSpeed");
        textView.setText(str);
    }
}
