/*
 * Takes a server node, stores it as the main fragment's selected profile, and shows it on the main
 * screen. The node's flag image is loaded into the list icon, cropped to a circle, and its name
 * goes into the list name text. Unlike UpdateServerAction, it neither starts nor connects the VPN.
 * The binding must be present each time it is read.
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

public final class ServerInfoBinder extends Lambda implements Function1 {
    public final MainFragment fragment;

    public ServerInfoBinder(MainFragment mainFragment) {
        super(1);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The observed value must be a BestNode; any other type fails the cast before the profile
        // is touched.
        BestNode node = (BestNode) obj;
        MainFragment mainFragment = this.fragment;
        mainFragment.serverProfile = node;
        FragmentMainBinding fragmentMainBinding = mainFragment.binding;
        Intrinsics.checkNotNull(fragmentMainBinding);
        // Glide.with ties the request to the icon view's lifecycle. circleCrop is applied before
        // into, which starts the load.
        RequestBuilder<Drawable> requestBuilder = (RequestBuilder) Glide.with(fragmentMainBinding.mainListIcon).load(node.flag).circleCrop();
        FragmentMainBinding fragmentMainBinding2 = this.fragment.binding;
        Intrinsics.checkNotNull(fragmentMainBinding2);
        requestBuilder.into(fragmentMainBinding2.mainListIcon);
        FragmentMainBinding fragmentMainBinding3 = this.fragment.binding;
        Intrinsics.checkNotNull(fragmentMainBinding3);
        fragmentMainBinding3.mainListName.setText(node.nodeName);
        return Unit.INSTANCE;
    }
}
