/*
 * Fragment-result callback that reads an integer under "bundleKey" and stores it as the main
 * fragment's counter. When the view model exists, it launches a node lookup for that value. The
 * request key is null-checked but not otherwise used.
 */
package app.ui.listeners;

import android.os.Bundle;

import com.velnetix.vpn.fragment.MainFragment;

import app.viewmodel.FBViewModel;
import app.viewmodel.GetNodeContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentResultHandler extends Lambda implements Function2 {
    public final MainFragment fragment;

    public FragmentResultHandler(MainFragment mainFragment) {
        super(2);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String requestKey = (String) obj;
        Bundle bundle = (Bundle) obj2;
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // getInt returns 0 when the key is absent, so such a result sets counter to 0 and looks up
        // node 0.
        int i = bundle.getInt("bundleKey");
        MainFragment mainFragment = this.fragment;
        mainFragment.counter = i;
        FBViewModel fBViewModel = mainFragment.viewModel;
        // With no view model, the counter is still updated, so NavigateToListAction later passes
        // the new value even though no lookup ran.
        if (fBViewModel != null) {
            fBViewModel.launch(new GetNodeContinuation(fBViewModel, i));
        }
        return Unit.INSTANCE;
    }
}
