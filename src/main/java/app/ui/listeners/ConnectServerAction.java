/*
 * No-argument callback that asks MainFragment to connect with whatever server profile the fragment
 * holds when it runs. MainButtonClickListener hands it to the bounce animation helper when the VPN
 * service is disabled.
 */
package app.ui.listeners;

import com.velnetix.vpn.fragment.MainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConnectServerAction extends Lambda implements Function0 {
    public final MainFragment fragment;

    public ConnectServerAction(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke() {
        MainFragment mainFragment = this.fragment;
        MainFragment.connectWithProfile(mainFragment, mainFragment.serverProfile);
        return Unit.INSTANCE;
    }
}
