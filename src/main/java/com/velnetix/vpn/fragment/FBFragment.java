/*
 * Shows a feedback form with a detail box and an email box, enables the submit button only while
 * the detail box has text, and shows a toast when the view model reports success or failure.
 * onAttach gets the view model, onCreateView inflates and binds the layout, and onViewCreated
 * wires the listeners and observers. onDestroyView drops the binding, so every binding access goes
 * through checkNotNull and fails at once if made outside the view's lifetime. Submission is handed
 * to ViewClickListener, and its outcome comes back through the view model's submitSuccess and
 * uiState events.
 */
package com.velnetix.vpn.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewbinding.ViewBindings;

import com.velnetix.vpn.R;

import java.util.Arrays;

import databinding.FragmentFbBinding;

import app.ui.listeners.FBFragmentStateObserver;
import app.ui.listeners.FBFragmentUpdateObserver;

import app.viewmodel.BaseViewModel;
import app.viewmodel.FBViewModel;

import kotlin.Unit;

import app.ui.listeners.ViewClickListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.AppUtils;
import app.util.LiveEvent;

import app.api.AppException;

public final class FBFragment extends Fragment {
    public static final int NONE_FLAG = 0;
    /**
     * Non-null only from onCreateView until onDestroyView.
     */
    public FragmentFbBinding binding;
    public ViewModelProvider viewModelProvider;
    public FBViewModel viewModel;
    /**
     * Host context saved in onAttach; the toast handlers read it later and throw if it was never
     * set.
     */
    public Context context;

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.context = context;
        // The provider is created once per fragment instance and reused on later attaches. Because
        // it is scoped to this fragment, get returns the same FBViewModel for as long as this
        // fragment's view model store lives.
        if (this.viewModelProvider == null) {
            this.viewModelProvider = new ViewModelProvider(this);
        }
        ViewModelProvider viewModelProvider = this.viewModelProvider;
        Intrinsics.checkNotNull(viewModelProvider);
        this.viewModel = viewModelProvider.get(FBViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_fb, container, false);
        // Binds the layout's views; fails with the id of the first missing view
        int id = R.id.fb_back;
        ImageView fbBack = ViewBindings.findChildViewById(view, R.id.fb_back);
        if (fbBack != null) {
            id = R.id.fb_detail;
            EditText fbDetail = ViewBindings.findChildViewById(view, R.id.fb_detail);
            if (fbDetail != null) {
                id = R.id.fb_detail_layout;
                // fb_detail_layout and fb_title are only checked for presence; they are not passed
                // to the binding.
                if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.fb_detail_layout) != null) {
                    id = R.id.fb_detail_tip;
                    TextView fbDetailTip = ViewBindings.findChildViewById(view, R.id.fb_detail_tip);
                    if (fbDetailTip != null) {
                        id = R.id.fb_email;
                        EditText fbEmail = ViewBindings.findChildViewById(view, R.id.fb_email);
                        if (fbEmail != null) {
                            id = R.id.fb_submit;
                            TextView fbSubmit = ViewBindings.findChildViewById(view, R.id.fb_submit);
                            if (fbSubmit != null) {
                                id = R.id.fb_title;
                                if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.fb_title) != null) {
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    this.binding = new FragmentFbBinding(root, fbBack, fbDetail, fbDetailTip, fbEmail,
                                            fbSubmit);
                                    Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the id assigned just before the failed lookup. For example, when fb_email is
        // absent, id is R.id.fb_email and the message ends with that resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Released so the fragment keeps no reference to the destroyed views; after this,
        // checkNotNull on binding throws NullPointerException.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentFbBinding fragmentFbBinding = this.binding;
        Intrinsics.checkNotNull(fragmentFbBinding);
        ImageView imageView = fragmentFbBinding.fbBack;
        Intrinsics.checkNotNullExpressionValue(imageView, "mBinding.fbBack");
        // Arity-1 Function1 for setOnSafeClickListener; it only checks the clicked view for null
        // and pops one destination off the back stack.
        final class BackClick extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                Intrinsics.checkNotNullParameter(o, "it");
                FragmentKt.findNavController(FBFragment.this).navigateUp();
                return Unit.INSTANCE;
            }

            public BackClick() {
                super(1);
            }
        }
        AppUtils.setOnSafeClickListener(imageView, new BackClick());
        FragmentFbBinding fragmentFbBinding2 = this.binding;
        Intrinsics.checkNotNull(fragmentFbBinding2);
        // Caps the detail text at 300 characters; the length is the number shown through
        // fb_detail_tip2.
        fragmentFbBinding2.fbDetail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});
        FragmentFbBinding fragmentFbBinding3 = this.binding;
        Intrinsics.checkNotNull(fragmentFbBinding3);
        fragmentFbBinding3.fbDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                FragmentFbBinding fragmentFbBinding8 = FBFragment.this.binding;
                Intrinsics.checkNotNull(fragmentFbBinding8);
                CharSequence editableText = fragmentFbBinding8.fbDetail.getEditableText();
                Intrinsics.checkNotNullExpressionValue(editableText, "mBinding.fbDetail.editableText");
                // Empty text sets the button to half opacity and makes it unclickable, and any
                // text restores full opacity and clickability. Deleting the last character
                // therefore disables submit again.
                if (editableText.length() > 0) {
                    FragmentFbBinding fragmentFbBinding4 = FBFragment.this.binding;
                    Intrinsics.checkNotNull(fragmentFbBinding4);
                    fragmentFbBinding4.fbSubmit.setAlpha(1.0f);
                    FragmentFbBinding fragmentFbBinding5 = FBFragment.this.binding;
                    Intrinsics.checkNotNull(fragmentFbBinding5);
                    fragmentFbBinding5.fbSubmit.setClickable(true);
                } else {
                    FragmentFbBinding fragmentFbBinding4 = FBFragment.this.binding;
                    Intrinsics.checkNotNull(fragmentFbBinding4);
                    fragmentFbBinding4.fbSubmit.setAlpha(0.5f);
                    FragmentFbBinding fragmentFbBinding5 = FBFragment.this.binding;
                    Intrinsics.checkNotNull(fragmentFbBinding5);
                    fragmentFbBinding5.fbSubmit.setClickable(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Example: after 12 characters are typed, fb_detail_tip2 is formatted with 12 as
                // its single argument. The plain fb_detail_tip text is used only when the callback
                // receives a null sequence.
                if (charSequence != null) {
                    FragmentFbBinding fragmentFbBinding5 = FBFragment.this.binding;
                    Intrinsics.checkNotNull(fragmentFbBinding5);
                    TextView textView = fragmentFbBinding5.fbDetailTip;
                    String string = FBFragment.this.getString(R.string.fb_detail_tip2);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.fb_detail_tip2)");
                    String str = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(charSequence.length())}, 1));
                    Intrinsics.checkNotNullExpressionValue(str, "format(format, *args)");
                    textView.setText(str);
                } else {
                    FragmentFbBinding fragmentFbBinding4 = FBFragment.this.binding;
                    Intrinsics.checkNotNull(fragmentFbBinding4);
                    fragmentFbBinding4.fbDetailTip.setText(FBFragment.this.getString(R.string.fb_detail_tip));
                }
            }
        });
        FragmentFbBinding fragmentFbBinding4 = this.binding;
        Intrinsics.checkNotNull(fragmentFbBinding4);
        // Caps the email text at 320 characters.
        fragmentFbBinding4.fbEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(320)});
        FragmentFbBinding fragmentFbBinding5 = this.binding;
        Intrinsics.checkNotNull(fragmentFbBinding5);
        // setOnClickListener makes the view clickable, so the setClickable(false) below must come
        // after it. In the reverse order, submit would stay clickable while the detail box is
        // empty.
        fragmentFbBinding5.fbSubmit.setOnClickListener(new ViewClickListener(this, ViewClickListener.SUBMIT));
        FragmentFbBinding fragmentFbBinding6 = this.binding;
        Intrinsics.checkNotNull(fragmentFbBinding6);
        // This initial disabled state matches the empty detail box, because afterTextChanged runs
        // only once the text changes.
        fragmentFbBinding6.fbSubmit.setAlpha(0.5f);
        FragmentFbBinding fragmentFbBinding7 = this.binding;
        Intrinsics.checkNotNull(fragmentFbBinding7);
        fragmentFbBinding7.fbSubmit.setClickable(false);
        // Both observers are tied to getViewLifecycleOwner() rather than to the fragment, matching
        // the lifetime of the binding they sit beside, and they are registered again on each
        // onViewCreated.
        FBViewModel fBViewModel = this.viewModel;
        if (fBViewModel != null) {
            LiveEvent<Boolean> liveEvent = fBViewModel.submitSuccess;
            if (liveEvent != null) {
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                final class SubmitSuccessHandler extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object o) {
                        // The event value is ignored, so any delivery shows the success toast.
                        FBFragment fragment = FBFragment.this;
                        Context context = fragment.context;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mContext");
                            throw null;
                        }
                        Toast.makeText(context, fragment.getString(R.string.fb_submit_success), Toast.LENGTH_SHORT).show();
                        return Unit.INSTANCE;
                    }

                    public SubmitSuccessHandler() {
                        super(1);
                    }
                }
                SubmitSuccessHandler submitSuccessHandler = new SubmitSuccessHandler();
                liveEvent.observe(viewLifecycleOwner, new FBFragmentUpdateObserver(submitSuccessHandler));
            }
        }
        BaseViewModel baseViewModel = this.viewModel;
        if (baseViewModel != null) {
            LiveEvent<AppException> liveEvent2 = baseViewModel.uiState;
            if (liveEvent2 != null) {
                LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
                final class SubmitFailHandler extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object o) {
                        // Any AppException posted to uiState shows the same failure toast,
                        // whatever its content.
                        FBFragment fragment = FBFragment.this;
                        Context context = fragment.context;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mContext");
                            throw null;
                        }
                        Toast.makeText(context, fragment.getString(R.string.fb_submit_fail), Toast.LENGTH_SHORT).show();
                        return Unit.INSTANCE;
                    }

                    public SubmitFailHandler() {
                        super(1);
                    }
                }
                SubmitFailHandler submitFailHandler = new SubmitFailHandler();
                liveEvent2.observe(viewLifecycleOwner2, new FBFragmentStateObserver(submitFailHandler));
            }
        }
    }
}
