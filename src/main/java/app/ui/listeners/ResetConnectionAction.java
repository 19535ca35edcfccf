/*
 * No-argument callback that calls MainFragment.startVpn on its fragment. MainButtonClickListener
 * uses it when no VPN service is bound yet.
 */
package app.ui.listeners;

import com.velnetix.vpn.fragment.MainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetConnectionAction extends Lambda implements Function0 {
    public final MainFragment fragment;

    public ResetConnectionAction(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke() {
        MainFragment.startVpn(this.fragment);
        return Unit.INSTANCE;
    }
}
