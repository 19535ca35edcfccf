/*
 * Observer that hands each observed value to the wrapped UpdateServerAction. Each emission selects
 * that server, refreshes its display, starts the VPN and, if a service is bound, connects with the
 * profile.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.velnetix.vpn.fragment.MainFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ServerUpdateObserver implements Observer {
    public final Function1 function;

    public ServerUpdateObserver(UpdateServerAction function1) {
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = this.function;
        int flags = MainFragment.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
