/*
 * Click callback that opens the server list screen and passes the fragment's counter under
 * "cur_id". The counter holds the integer FragmentResultHandler last received, so a result of 4
 * opens the list with cur_id 4. Without any result yet, it passes the counter's current value.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.velnetix.vpn.fragment.MainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigateToListAction extends Lambda implements Function1 {
    public final MainFragment fragment;

    public NavigateToListAction(MainFragment mainFragment) {
        super(1);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        Bundle bundle = new Bundle();
        bundle.putInt("cur_id", this.fragment.counter);
        FragmentKt.findNavController(this.fragment).navigate(com.velnetix.vpn.R.id.action_main_fragment_to_list_fragment, bundle);
        return Unit.INSTANCE;
    }
}
