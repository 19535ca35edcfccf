/*
 * Long-press listener that returns true, which consumes the event so a long press on the button
 * does not also fire its ordinary click.
 */
package app.ui.listeners;

import android.view.View;

import com.velnetix.vpn.fragment.MainFragment;

public final class MainButtonLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        int flags = MainFragment.DEFAULT_FLAGS;
        return true;
    }
}
