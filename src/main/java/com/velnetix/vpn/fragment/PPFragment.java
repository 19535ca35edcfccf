/*
 * Shows a privacy policy page in a WebView inside a fragment with a back arrow. onCreateView
 * inflates the layout and builds the binding, onViewCreated wires up back handling, enables
 * JavaScript and starts loading, and onDestroyView empties and destroys the WebView before
 * dropping the binding. The binding field is shared by every method and is only non-null between
 * onCreateView and onDestroyView, so each use checks it first. A system back press first steps
 * back through the WebView's own page history and only leaves the screen through the navigation
 * controller once there is nothing left to go back to.
 */
package com.velnetix.vpn.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewbinding.ViewBindings;

import com.velnetix.vpn.R;

import databinding.PpBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.AppUtils;

public final class PPFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; holds the root layout, the back arrow and
     * the WebView.
     */
    public PpBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Views are looked up one at a time, and id is updated before each lookup so that on
        // failure it names the first missing view. For example, if pp_back is found but pp_title
        // is not, id holds pp_title when the exception is built.
        View inflateView = inflater.inflate(R.layout.fragment_pp, container, false);
        int id = R.id.pp_back;
        ImageView ppBack = ViewBindings.findChildViewById(inflateView, R.id.pp_back);
        if (ppBack != null) {
            id = R.id.pp_title;
            RelativeLayout ppTitle = ViewBindings.findChildViewById(inflateView, R.id.pp_title);
            if (ppTitle != null) {
                id = R.id.webView;
                WebView webView = ViewBindings.findChildViewById(inflateView, R.id.webView);
                if (webView != null) {
                    ConstraintLayout rootView = (ConstraintLayout) inflateView;
                    // pp_title only has to exist; it is not kept in the binding.
                    binding = new PpBinding(rootView, ppBack, webView);
                    Intrinsics.checkNotNullExpressionValue(rootView, "mBinding.root");
                    return rootView;
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id into a
        // readable resource name for the message.
        String missingId = inflateView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PpBinding ppBinding = binding;
        Intrinsics.checkNotNull(ppBinding);
        // The current page is replaced with an empty document before destroy() so the WebView is
        // no longer showing the loaded content when it is torn down.
        ppBinding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        PpBinding ppBinding1 = binding;
        Intrinsics.checkNotNull(ppBinding1);
        ppBinding1.webView.destroy();
        // Dropping the reference lets the view hierarchy be collected while the fragment instance
        // lives on; any later access would fail the checkNotNull calls.
        binding = null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Enabled from the start, and registered with the view lifecycle owner below, so the
        // dispatcher removes it when this view's lifecycle ends.
        OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                PpBinding ppBinding = binding;
                Intrinsics.checkNotNull(ppBinding);
                // If the user followed links inside the page, back returns to the previous page;
                // at the first page it leaves the screen the same way the back arrow does.
                if (ppBinding.webView.canGoBack()) {
                    PpBinding ppBinding2 = binding;
                    Intrinsics.checkNotNull(ppBinding2);
                    ppBinding2.webView.goBack();
                } else {
                    NavController navController = FragmentKt.findNavController(PPFragment.this);
                    navController.navigateUp();
                }
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);

        PpBinding ppBinding = binding;
        Intrinsics.checkNotNull(ppBinding);
        WebSettings webSettings = ppBinding.webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, "mBinding.webView.settings");
        webSettings.setJavaScriptEnabled(true);
        PpBinding ppBinding1 = binding;
        Intrinsics.checkNotNull(ppBinding1);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // URL to another app.
        ppBinding1.webView.setWebViewClient(new WebViewClient());
        PpBinding ppBinding2 = binding;
        Intrinsics.checkNotNull(ppBinding2);
        // Loading starts only after JavaScript and the client are set, so the first page already
        // runs with both.
        ppBinding2.webView.loadUrl("https://docs.app-host.example/PrivacyPolicy.html");

        PpBinding ppBinding3 = binding;
        Intrinsics.checkNotNull(ppBinding3);
        ImageView imageView = ppBinding3.ppBack;
        Intrinsics.checkNotNullExpressionValue(imageView, "mBinding.ppBack");
        // The back arrow always navigates up and ignores the WebView history, unlike the system
        // back press handled above.
        AppUtils.setOnSafeClickListener(imageView, new BackButtonListener());

    }

    /**
     * Click handler for the back arrow, written as a one-argument Kotlin function that pops this
     * screen off the navigation stack.
     */
    private final class BackButtonListener extends Lambda<Unit> implements Function1<View, Unit> {

        BackButtonListener() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            NavController navController = FragmentKt.findNavController(PPFragment.this);
            navController.navigateUp();
            return Unit.INSTANCE;
        }
    }

}
