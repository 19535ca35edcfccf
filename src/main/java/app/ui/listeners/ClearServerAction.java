/*
 * One-argument callback that ignores its argument, sets the main fragment's selected server
 * profile to null and returns Unit. ServerClearObserver feeds it each observed value.
 */
package app.ui.listeners;

import com.velnetix.vpn.fragment.MainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClearServerAction extends Lambda implements Function1 {
    public final MainFragment fragment;

    public ClearServerAction(MainFragment mainFragment) {
        super(1);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        this.fragment.serverProfile = null;
        return Unit.INSTANCE;
    }
}
