/*
 * Click callback that opens the main screen's navigation drawer from the start edge. The clicked
 * view is only null-checked. It only opens: when the drawer is already open, the call does
 * nothing.
 */
package app.ui.listeners;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.velnetix.vpn.fragment.MainFragment;

import databinding.FragmentMainBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DrawerToggleAction extends Lambda implements Function1 {
    public final MainFragment fragment;

    public DrawerToggleAction(MainFragment mainFragment) {
        super(1);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        FragmentMainBinding fragmentMainBinding = this.fragment.binding;
        Intrinsics.checkNotNull(fragmentMainBinding);
        // GravityCompat.START resolves to left or right by layout direction, so the drawer at the
        // reading-start edge is used in right-to-left locales too.
        if (!fragmentMainBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            FragmentMainBinding fragmentMainBinding2 = this.fragment.binding;
            Intrinsics.checkNotNull(fragmentMainBinding2);
            fragmentMainBinding2.drawerLayout.openDrawer(GravityCompat.START);
        }
        return Unit.INSTANCE;
    }
}
