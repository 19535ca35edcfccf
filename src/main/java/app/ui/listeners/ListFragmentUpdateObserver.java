/*
 * Observer adapter that calls the function it was built with on every emitted value, without
 * changing the value. A null function is rejected by the parameter check when the first value
 * comes in.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.velnetix.vpn.fragment.ListFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ListFragmentUpdateObserver implements Observer {
    public final Function1 function;

    public ListFragmentUpdateObserver(Function1 function1) {
        this.function = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Function1 function1 = this.function;
        int flag = ListFragment.ZERO;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
