/*
 * Click callback that navigates from the main screen to the pp fragment destination with no
 * arguments. It goes through the fragment's navigation controller, so the fragment must be
 * attached to a navigation host when the click arrives.
 */
package app.ui.listeners;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.velnetix.vpn.fragment.MainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigateToPrivacyPolicyAction extends Lambda implements Function1 {
    public final MainFragment fragment;

    public NavigateToPrivacyPolicyAction(MainFragment mainFragment) {
        super(1);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        FragmentKt.findNavController(this.fragment).navigate(com.velnetix.vpn.R.id.action_main_fragment_to_pp_fragment);
        return Unit.INSTANCE;
    }
}
