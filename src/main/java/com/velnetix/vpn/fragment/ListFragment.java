/*
 * Shows the node list, passes the chosen node's code back to the previous screen, and loads native
 * and interstitial ads, with two of those steps gated by stored preference values. onAttach
 * fetches the view model and keeps the host activity. onViewCreated sets the status bar colour,
 * builds the adapter, starts the node request, and observes its list and its errors. onDestroyView
 * restores the status bar and destroys the held native ad. A placeholder entry is inserted at
 * position 0 of each received list, and the click handler treats that position as code 0 instead
 * of reading the node.
 */
package com.velnetix.vpn.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAd;

import com.velnetix.vpn.App;
import com.velnetix.vpn.R;

import app.admanager.InterstitialAds;

import ads.NativeAdLoader;
import ads.ReplaceNativeAdListener;
import ads.NativeAdLoadCallback;
import ads.InterstitialLoadCallback;

import app.nodes.NodeAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

import app.api.AppException;
import app.api.ListNode;

import databinding.FragmentListBinding;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdLoader;

import app.viewmodel.BaseViewModel;
import app.viewmodel.FBViewModel;
import app.viewmodel.GetListNodeContinuation;

import kotlin.Pair;
import kotlin.Unit;

import u0.c3_2;
import u0.d3_2;
import u0.g0_2;
import u0.j_2;
import u0.n_2;
import u0.p_2;
import u0.u3_2;

import w1.l40;
import w1.p10;
import w1.za0;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.util.AppUtils;
import app.util.LiveEvent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.listeners.ListFragmentStateObserver;
import app.ui.listeners.ListFragmentUpdateObserver;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class ListFragment extends Fragment {
    public static final int ZERO = 0;
    public FragmentListBinding binding;
    public ViewModelProvider viewModelProvider;
    public FBViewModel viewModel;
    public Context context;
    public AppCompatActivity activity;
    public NodeAdapter adapter;
    /**
     * Created in onViewCreated and cleared in onDestroyView; the native ad callbacks share it, and
     * a null holder means no native ad load starts.
     */
    public NativeAdLoader nativeAdHolder;

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.context = context;
        // The host must be an AppCompatActivity; any other host makes this cast throw
        // ClassCastException.
        this.activity = (AppCompatActivity) context;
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
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        // Binds the layout's views; fails with the id of the first missing view
        int id = R.id.list_back;
        ImageView listBack = ViewBindings.findChildViewById(view, R.id.list_back);
        if (listBack != null) {
            id = R.id.list_title;
            // list_title is checked for presence but not kept in the binding; on failure, id names
            // the first missing view.
            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.list_title) != null) {
                id = R.id.rv;
                RecyclerView rv = ViewBindings.findChildViewById(view, R.id.rv);
                if (rv != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    this.binding = new FragmentListBinding(root, listBack, rv);
                    Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Window window = requireActivity().getWindow();
        // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS setStatusBarColor has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Opaque white replaces the #F5F5F5 set in onViewCreated when the list view goes
        // away.
        window.setStatusBarColor(Color.WHITE);
        // destroy() is called on the held ad before the holder reference is dropped.
        NativeAdLoader nativeAdLoader = this.nativeAdHolder;
        if (nativeAdLoader != null) {
            NativeAd nativeAd = nativeAdLoader.nativeAd;
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        }
        this.nativeAdHolder = null;
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Window window = requireActivity().getWindow();
        // Integer.MIN_VALUE is the bit value of FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, the flag
        // onDestroyView adds by name, so the colour set next takes effect.
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(Color.parseColor("#F5F5F5"));
        FragmentListBinding fragmentListBinding = this.binding;
        Intrinsics.checkNotNull(fragmentListBinding);
        ImageView listBack = fragmentListBinding.listBack;
        Intrinsics.checkNotNullExpressionValue(listBack, "mBinding.listBack");
        final class BackClick extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                Intrinsics.checkNotNullParameter(o, "it");
                // Preloads an interstitial unless the stored a_300307 value is exactly "0". A
                // missing key reads as "1", so the default is to preload. The preload is given
                // only a weak reference to the activity.
                if (!Intrinsics.areEqual(App.AppHolder.getInstance().getSharedPreferences("my_pref", Context.MODE_PRIVATE).getString("a_300307", "1"), "0")) {
                    AppCompatActivity activity = ListFragment.this.activity;
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        throw null;
                    }
                    InterstitialAds.preload(new WeakReference<>(activity));
                }
                FragmentKt.findNavController(ListFragment.this).navigateUp();
                return Unit.INSTANCE;
            }

            public BackClick() {
                super(1);
            }
        }
        AppUtils.setOnSafeClickListener(listBack, new BackClick());
        Bundle arguments = getArguments();
        // Null when there are no arguments, and 0 when the arguments lack cur_id; the adapter
        // receives the value as is.
        Integer curId = arguments != null ? Integer.valueOf(arguments.getInt("cur_id", 0)) : null;
        NodeAdapter nodeAdapter = new NodeAdapter(curId);
        this.adapter = nodeAdapter;
        FragmentListBinding fragmentListBinding2 = this.binding;
        Intrinsics.checkNotNull(fragmentListBinding2);
        fragmentListBinding2.rv.setAdapter(nodeAdapter);
        final class ItemClick extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object o, Object o1) {
                int position = ((Number) o).intValue();
                ListNode node = (ListNode) o1;
                Intrinsics.checkNotNullParameter(node, "node");
                // Position 0 is the placeholder added in NodeListUpdate, so its nodeCode is not
                // read and 0 is reported instead. Example: clicking position 3 sends the nodeCode
                // of the third node in the received list under bundleKey.
                if (position == 0) {
                    Pair[] pairs = new Pair[1];
                    Integer nodeCode = 0;
                    pairs[0] = new Pair<>("bundleKey", nodeCode);
                    androidx.fragment.app.FragmentKt.setFragmentResult(ListFragment.this, "requestKey", BundleKt.bundleOf(pairs));
                } else {
                    Pair[] pairs = new Pair[1];
                    Integer nodeCode = node.nodeCode;
                    pairs[0] = new Pair<>("bundleKey", nodeCode);
                    androidx.fragment.app.FragmentKt.setFragmentResult(ListFragment.this, "requestKey", BundleKt.bundleOf(pairs));
                }
                // The result is set before navigating up, so it is already stored when the
                // previous destination becomes active again.
                FragmentKt.findNavController(ListFragment.this).navigateUp();
                return Unit.INSTANCE;
            }

            public ItemClick() {
                super(2);
            }
        }
        nodeAdapter.itemClickListener = new ItemClick();
        // A new holder for each view; any native ad from an earlier view was already destroyed in
        // onDestroyView.
        this.nativeAdHolder = new NativeAdLoader();
        FBViewModel fBViewModel = this.viewModel;
        if (fBViewModel != null) {
            fBViewModel.launch(new GetListNodeContinuation(fBViewModel));
        }
        FBViewModel fBViewModel2 = this.viewModel;
        if (fBViewModel2 != null) {
            LiveEvent listNodes = fBViewModel2.listNodes;
            if (listNodes != null) {
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                final class NodeListUpdate extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object o) {
                        List list = (List) o;
                        // Changes the received list in place, so that list must be modifiable; the
                        // same list object goes to the adapter and to ListAdInserter. Example: a
                        // result of 5 nodes becomes 6 entries, with the nodes at positions 1 to 5.
                        list.add(0, new ListNode(false, null, 262143));
                        NodeAdapter adapter = ListFragment.this.adapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                        adapter.submitList(list);
                        // Native ad loading follows the same rule as a_300307: it is skipped only
                        // when the stored a_300305 value is exactly "0".
                        if (!Intrinsics.areEqual(App.AppHolder.getInstance().getSharedPreferences("my_pref", Context.MODE_PRIVATE).getString("a_300305", "1"), "0")) {
                            ListFragment fragment = ListFragment.this;
                            NativeAdLoader nativeAdHolder = fragment.nativeAdHolder;
                            // The holder is null once onDestroyView has run, so a delivery after
                            // that loads no ad.
                            if (nativeAdHolder != null) {
                                AppCompatActivity activity = fragment.activity;
                                if (activity == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                                    throw null;
                                }
                                ListAdInserter adInserter = new ListAdInserter(list, fragment);
                                // Native ad loader for the list
                                n_2 clientFactory = p_2.f.b;
                                p10 adapterCreator = new p10();
                                g0_2 loaderBuilder = (g0_2) new j_2(clientFactory, activity,
                                        "YOUR_NATIVE_AD_UNIT_ID", adapterCreator).d(activity, false);
                                // The native ad listener receives the holder, and
                                // NativeAdLoadCallback receives both the holder and the inserter
                                // built for this list.
                                ReplaceNativeAdListener nativeAdListener = new ReplaceNativeAdListener(activity, nativeAdHolder);
                                try {
                                    // A RemoteException on either registration is only logged, and
                                    // building and loading go on without that listener.
                                    loaderBuilder.V2(new l40(nativeAdListener));
                                } catch (RemoteException e) {
                                    za0.h("Failed to add google native ad listener", e);
                                }
                                NativeAdLoadCallback adListener = new NativeAdLoadCallback(adInserter, nativeAdHolder);
                                try {
                                    loaderBuilder.F3(new u3_2(adListener));
                                } catch (RemoteException e) {
                                    za0.h("Failed to set AdListener.", e);
                                }
                                AdLoader adLoader;
                                try {
                                    // If building fails, an AdLoader wrapping an empty loader is
                                    // used, so loadAd below can still be called.
                                    adLoader = new AdLoader(activity, loaderBuilder.c());
                                } catch (RemoteException e) {
                                    za0.e("Failed to build AdLoader.", e);
                                    d3_2 emptyLoader = new d3_2();
                                    adLoader = new AdLoader(activity, new c3_2(emptyLoader));
                                }
                                // A new request is made for each list that arrives, so every
                                // listNodes delivery starts another native ad load.
                                AdRequest.Builder builder = new AdRequest.Builder();
                                adLoader.loadAd(new AdRequest(builder));
                            }
                        }
                        return Unit.INSTANCE;
                    }

                    public NodeListUpdate() {
                        super(1);
                    }
                }
                NodeListUpdate nodeListUpdate = new NodeListUpdate();
                listNodes.observe(viewLifecycleOwner, new ListFragmentUpdateObserver(nodeListUpdate));
            }
        }
        BaseViewModel baseViewModel = this.viewModel;
        if (baseViewModel != null) {
            LiveEvent<AppException> uiState = baseViewModel.uiState;
            if (uiState != null) {
                LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
                final class LoadFailHandler extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object o) {
                        ListFragment fragment = ListFragment.this;
                        Context context = fragment.context;
                        // Any AppException, whatever its cause, shows the same load_fail toast.
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mContext");
                            throw null;
                        }
                        Toast.makeText(context, fragment.getString(R.string.load_fail), Toast.LENGTH_SHORT).show();
                        return Unit.INSTANCE;
                    }

                    public LoadFailHandler() {
                        super(1);
                    }
                }
                LoadFailHandler loadFailHandler = new LoadFailHandler();
                uiState.observe(viewLifecycleOwner2, new ListFragmentStateObserver(loadFailHandler));
            }
        }
        // Loads only when InterstitialAds holds no interstitial, so reopening the list does not
        // request another while one is cached. The application instance, not the activity, is
        // passed as the context.
        if (InterstitialAds.interstitialAd == null) {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(builder);
            InterstitialAd.load(App.AppHolder.getInstance(), "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest,
                    new InterstitialLoadCallback());
        }
    }
}
