/*
 * Turns a submit tap into a call to the fragment's view model, passing the current text of the
 * detail and email fields.
 */
package app.ui.listeners;

import android.view.View;

import com.velnetix.vpn.fragment.FBFragment;

import databinding.FragmentFbBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * FBFragment's click actions; SUBMIT is the submit button, which sends the detail and email.
 */
public final class ViewClickListener implements View.OnClickListener {
    public static final int SUBMIT = 1;
    public final FBFragment fragment;
    public final int action;

    public ViewClickListener(FBFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Any other action code, or a fragment whose view model is null, does nothing;
        // checkNotNull throws if the binding is already gone.
        if (action == SUBMIT && fragment.viewModel != null) {
            FragmentFbBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            fragment.viewModel.submit(binding.fbDetail.getText().toString(), binding.fbEmail.getText().toString());
        }
    }
}
