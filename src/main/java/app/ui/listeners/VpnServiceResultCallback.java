/*
 * Handles an activity result. Only on RESULT_OK does it bind the fragment's service connection to
 * VpnStateService and then mark the fragment as bound. Any other result code leaves the fragment
 * unchanged.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.velnetix.vpn.fragment.MainFragment;

import kotlin.jvm.internal.Intrinsics;

import org.strongswan.android.logic.VpnStateService;

public final class VpnServiceResultCallback implements ActivityResultCallback {
    public final MainFragment fragment;

    public VpnServiceResultCallback(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        MainFragment fragment = this.fragment;
        ActivityResult result = (ActivityResult) obj;
        int flags = MainFragment.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (result.getResultCode() == Activity.RESULT_OK) {
            // The context field is read twice, each with its own null check. Both reads must find
            // it set, or the uninitialized-property exception is thrown before any bind.
            Context context = fragment.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            Intent intent = new Intent(context, VpnStateService.class);
            Context context1 = fragment.context;
            if (context1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            // BIND_AUTO_CREATE starts the service if it is not running. isBound is set as
            // soon as the bind is requested, before the connection arrives.
            context1.bindService(intent, fragment.serviceConnection, Context.BIND_AUTO_CREATE);
            fragment.isBound = true;
        }
    }
}
