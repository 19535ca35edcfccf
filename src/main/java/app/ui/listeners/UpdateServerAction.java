/*
 * Applies a newly chosen server node: stores it as the selected profile, shows its circle-cropped
 * flag and its name, then starts the VPN. If a VPN service is already bound, it also connects with
 * the stored profile. The display steps match ServerInfoBinder's; the start and connect steps are
 * extra.
 */
package app.ui.listeners;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.velnetix.vpn.fragment.MainFragment;

import app.api.BestNode;
import databinding.FragmentMainBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdateServerAction extends Lambda implements Function1 {
    public final MainFragment fragment;

    public UpdateServerAction(MainFragment mainFragment) {
        super(1);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        BestNode node = (BestNode) obj;
        MainFragment mainFragment = this.fragment;
        mainFragment.serverProfile = node;
        FragmentMainBinding fragmentMainBinding = mainFragment.binding;
        Intrinsics.checkNotNull(fragmentMainBinding);
        RequestBuilder<Drawable> requestBuilder = (RequestBuilder) Glide.with(fragmentMainBinding.mainListIcon).load(node.flag).circleCrop();
        FragmentMainBinding fragmentMainBinding2 = this.fragment.binding;
        Intrinsics.checkNotNull(fragmentMainBinding2);
        requestBuilder.into(fragmentMainBinding2.mainListIcon);
        FragmentMainBinding fragmentMainBinding3 = this.fragment.binding;
        Intrinsics.checkNotNull(fragmentMainBinding3);
        fragmentMainBinding3.mainListName.setText(node.nodeName);
        // startVpn runs on every call. connectWithProfile runs only when vpnService is already
        // set, so with no bound service the node is stored and shown but no connection to it is
        // requested here.
        MainFragment.startVpn(this.fragment);
        MainFragment mainFragment2 = this.fragment;
        if (mainFragment2.vpnService != null) {
            // Passes serverProfile as read after startVpn returns, not the local node.
            MainFragment.connectWithProfile(mainFragment2, mainFragment2.serverProfile);
        }
        return Unit.INSTANCE;
    }
}
