/*
 * Shows a connection report whose content depends on the "status_report" argument: connected,
 * disconnect or failed. On connect it stores the start time in shared preferences and starts a
 * chronometer; on disconnect it reads that stored time back to show how long the connection
 * lasted; on failure it hides the time row and shrinks the info block. The binding, the activity
 * captured in onAttach and the ad loader are shared fields that live between onViewCreated and
 * onDestroyView, where the loaded ad is destroyed and binding and loader are cleared. A native ad
 * is loaded into its container unless a preference switches it off.
 */
package com.velnetix.vpn.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewbinding.ViewBindings;

import ads.NativeAdLoader;

import com.velnetix.vpn.App;
import com.velnetix.vpn.R;

import databinding.ReportBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.listeners.ChronometerTickListener;

import com.google.android.gms.ads.nativead.NativeAd;

import app.util.AppUtils;

public final class ReportFragment extends Fragment {

    public static final int INITIAL_FLAG = 0;
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public ReportBinding binding;
    /**
     * Taken from the attaching context in onAttach and read when the ad is loaded.
     */
    public AppCompatActivity activity;
    /**
     * Created anew in each onViewCreated and cleared in onDestroyView, which also destroys the ad
     * it holds.
     */
    public NativeAdLoader adLoader;

    /**
     * Turns a millisecond span into "HH : mm : ss" by formatting it as a moment after the epoch in
     * UTC, so no time-zone offset is added. Example: 3,725,000 ms is 1 h 2 min 5 s and gives "01 :
     * 02 : 05". HH is the hour of the day, so a span of 24 hours or more starts again from 00;
     * 90,000,000 ms (25 h) gives "01 : 00 : 00".
     */
    public static String formatDuration(long duration) {
        Date date = new Date(duration);
        // Locale.US keeps the digits in ASCII whatever the device language.
        SimpleDateFormat format = new SimpleDateFormat("HH : mm : ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String formatted = format.format(date);
        Intrinsics.checkNotNullExpressionValue(formatted, "format.format(date)");
        return formatted;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflateView = inflater.inflate(R.layout.fragment_report, container, false);
        // id tracks the view about to be looked up, so when a lookup fails the exception names the
        // first missing view rather than a later one.
        int id = R.id.info_layout;
        RelativeLayout infoLayout = ViewBindings.findChildViewById(inflateView, R.id.info_layout);
        if (infoLayout != null) {
            id = R.id.name_layout;
            RelativeLayout nameLayout = ViewBindings.findChildViewById(inflateView, R.id.name_layout);
            if (nameLayout != null) {
                id = R.id.name_layout_icon;
                ImageView nameLayoutIcon = ViewBindings.findChildViewById(inflateView, R.id.name_layout_icon);
                if (nameLayoutIcon != null) {
                    id = R.id.name_layout_text;
                    TextView nameLayoutText = ViewBindings.findChildViewById(inflateView, R.id.name_layout_text);
                    if (nameLayoutText != null) {
                        id = R.id.native_ad_parent;
                        FrameLayout nativeAdParent = ViewBindings.findChildViewById(inflateView, R.id.native_ad_parent);
                        if (nativeAdParent != null) {
                            id = R.id.report_back;
                            ImageView reportBack = ViewBindings.findChildViewById(inflateView, R.id.report_back);
                            if (reportBack != null) {
                                id = R.id.report_image;
                                ImageView reportImage = ViewBindings.findChildViewById(inflateView, R.id.report_image);
                                if (reportImage != null) {
                                    id = R.id.report_status_text;
                                    TextView reportStatusText = ViewBindings.findChildViewById(inflateView, R.id.report_status_text);
                                    if (reportStatusText != null) {
                                        id = R.id.report_title;
                                        RelativeLayout reportTitle = ViewBindings.findChildViewById(inflateView, R.id.report_title);
                                        if (reportTitle != null) {
                                            id = R.id.time_layout;
                                            RelativeLayout timeLayout = ViewBindings.findChildViewById(inflateView, R.id.time_layout);
                                            if (timeLayout != null) {
                                                id = R.id.time_layout_icon;
                                                ImageView timeLayoutIcon = ViewBindings.findChildViewById(inflateView, R.id.time_layout_icon);
                                                if (timeLayoutIcon != null) {
                                                    id = R.id.time_layout_text;
                                                    Chronometer timeLayoutText = ViewBindings.findChildViewById(inflateView, R.id.time_layout_text);
                                                    if (timeLayoutText != null) {
                                                        ConstraintLayout rootView = (ConstraintLayout) inflateView;
                                                        // name_layout, name_layout_icon, report_title and
                                                        // time_layout_icon must exist but are not kept in
                                                        // the binding.
                                                        binding = new ReportBinding(rootView, infoLayout, nameLayoutText, nativeAdParent, reportBack, reportImage, reportStatusText, timeLayout, timeLayoutText);
                                                        Intrinsics.checkNotNullExpressionValue(rootView, "mBinding.root");
                                                        return rootView;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        String missingId = inflateView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The chronometer is stopped only for the connected report, the one case in which
        // onViewCreated started it.
        Bundle arguments = getArguments();
        if (Intrinsics.areEqual("status_connected", arguments != null ? arguments.getString("status_report") : null)) {
            ReportBinding reportBinding = binding;
            Intrinsics.checkNotNull(reportBinding);
            reportBinding.timeLayoutText.stop();
        }
        // The loader may hold no ad if loading has not finished or was skipped; a loaded ad is
        // destroyed together with the view.
        NativeAdLoader nativeAdLoader = adLoader;
        if (nativeAdLoader != null) {
            NativeAd nativeAdRef = nativeAdLoader.nativeAd;
            if (nativeAdRef != null) {
                nativeAdRef.destroy();
            }
        }

        // Clearing both fields means the next onViewCreated builds a fresh loader and binding.
        adLoader = null;
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // The server name is optional; without it the name text keeps whatever the layout defines.
        String string = arguments == null ? null : arguments.getString("status_server_name");
        if (string != null) {
            ReportBinding reportBinding = binding;
            Intrinsics.checkNotNull(reportBinding);
            reportBinding.nameLayoutText.setText(string);
        }
        Bundle arguments2 = getArguments();
        String arguments3 = arguments2 != null ? arguments2.getString("status_report") : null;
        if (arguments3 != null) {
            // Matches the status by hash code and then confirms with equals, since different
            // strings can share a hash. A missing argument or any other status makes no changes,
            // leaving the layout's default look.
            switch (arguments3.hashCode()) {
                case -1610418436:
                    if (arguments3.equals("status_connected")) {
                        // elapsedRealtime counts from boot, including sleep, and does not move
                        // with wall-clock changes, so this mark can be subtracted later in the
                        // disconnect report; apply() writes the preference in the background.
                        long currentTimeMillis = SystemClock.elapsedRealtime();
                        SharedPreferences.Editor editor0 = App.AppHolder.getInstance().getSharedPreferences("my_pref", Context.MODE_PRIVATE).edit();
                        editor0.putLong("status_time_key", currentTimeMillis).apply();
                        ReportBinding reportBinding0 = binding;
                        Intrinsics.checkNotNull(reportBinding0);
                        reportBinding0.timeLayoutText.start();
                        ReportBinding reportBinding1 = binding;
                        Intrinsics.checkNotNull(reportBinding1);
                        // The tick listener is given this fragment to work with on each
                        // chronometer tick.
                        reportBinding1.timeLayoutText.setOnChronometerTickListener(new ChronometerTickListener(ReportFragment.this));
                        break;
                    }
                    break;
                case -1372269815:
                    if (arguments3.equals("status_disconnect")) {
                        ReportBinding reportBinding0 = binding;
                        Intrinsics.checkNotNull(reportBinding0);
                        reportBinding0.reportImage.setImageResource(R.drawable.icon_report_yellow);
                        ReportBinding reportBinding1 = binding;
                        Intrinsics.checkNotNull(reportBinding1);
                        reportBinding1.reportStatusText.setText(getString(R.string.report_disconnect));
                        ReportBinding reportBinding2 = binding;
                        Intrinsics.checkNotNull(reportBinding2);
                        reportBinding2.reportStatusText.setTextColor(Color.parseColor("#EAC238"));
                        long currentTimeMillis1 = SystemClock.elapsedRealtime();
                        SharedPreferences preferences = App.AppHolder.getInstance().getSharedPreferences("my_pref", Context.MODE_PRIVATE);
                        // Without a stored start time the current time is the default, so the span
                        // is about zero and shows "00 : 00 : 00". Example: a stored 1,000,000 and
                        // a current 1,065,000 give 65,000 ms, shown as "00 : 01 : 05".
                        long statusTime = preferences.getLong("status_time_key", currentTimeMillis1);
                        String formatedTime = formatDuration(SystemClock.elapsedRealtime() - statusTime);
                        ReportBinding reportBinding3 = binding;
                        Intrinsics.checkNotNull(reportBinding3);
                        // The duration is set as fixed text and the chronometer is not started, so
                        // the shown time does not advance.
                        reportBinding3.timeLayoutText.setText(formatedTime);
                        break;
                    }
                    break;
                case 2143178026:
                    if (arguments3.equals("status_failed")) {
                        ReportBinding reportBinding0 = binding;
                        Intrinsics.checkNotNull(reportBinding0);
                        reportBinding0.reportImage.setImageResource(R.drawable.icon_report_red);
                        ReportBinding reportBinding1 = binding;
                        Intrinsics.checkNotNull(reportBinding1);
                        reportBinding1.reportStatusText.setText(getString(R.string.report_connect_fail));
                        ReportBinding reportBinding2 = binding;
                        Intrinsics.checkNotNull(reportBinding2);
                        reportBinding2.reportStatusText.setTextColor(Color.parseColor("#E64B12"));
                        ReportBinding reportBinding3 = binding;
                        Intrinsics.checkNotNull(reportBinding3);
                        // With the time row gone, the info block takes the smaller height from
                        // report_fail_info_height; setLayoutParams is needed so the changed height
                        // is laid out again.
                        reportBinding3.timeLayout.setVisibility(View.GONE);
                        ReportBinding reportBinding4 = binding;
                        Intrinsics.checkNotNull(reportBinding4);
                        ViewGroup.LayoutParams params = reportBinding4.infoLayout.getLayoutParams();
                        params.height = getResources().getDimensionPixelSize(R.dimen.report_fail_info_height);
                        ReportBinding reportBinding5 = binding;
                        Intrinsics.checkNotNull(reportBinding5);
                        reportBinding5.infoLayout.setLayoutParams(params);
                        break;
                    }
                    break;
            }
        }

        ReportBinding reportBinding6 = binding;
        Intrinsics.checkNotNull(reportBinding6);
        ImageView imageView = reportBinding6.reportBack;
        Intrinsics.checkNotNullExpressionValue(imageView, "mBinding.reportBack");
        // The back arrow pops this screen off the navigation stack.
        AppUtils.setOnSafeClickListener(imageView, new ReportBackButtonListener());

        // A new loader each time the view is created; the previous one was released in
        // onDestroyView.
        adLoader = new NativeAdLoader();
        SharedPreferences prefs = App.AppHolder.getInstance().getSharedPreferences("my_pref", Context.MODE_PRIVATE);
        // The ad is skipped only when the "a_300304" preference equals "0"; any other value, or no
        // value at all (default "1"), shows it.
        boolean shouldShowAd = !Intrinsics.areEqual(prefs.getString("a_300304", "1"), "0");

        if (shouldShowAd) {
            NativeAdLoader nativeAdLoader = adLoader;
            // adLoader was assigned just above, so this check passes; the activity must already be
            // set by onAttach, otherwise the Kotlin uninitialized-property exception is thrown.
            if (nativeAdLoader != null) {
                AppCompatActivity appCompatActivity = activity;
                if (appCompatActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }

                ReportBinding reportBinding7 = binding;
                Intrinsics.checkNotNull(reportBinding7);
                FrameLayout frameLayout = reportBinding7.nativeAdParent;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "mBinding.nativeAdParent");
                nativeAdLoader.loadNativeAd(appCompatActivity, frameLayout, "YOUR_NATIVE_AD_UNIT_ID");
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not an AppCompatActivity.
        activity = (AppCompatActivity) context;
    }


    /**
     * Click handler for the back arrow, written as a one-argument Kotlin function that navigates
     * up from this screen.
     */
    private final class ReportBackButtonListener extends Lambda<Unit> implements Function1<View, Unit> {

        ReportBackButtonListener() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            NavController navController = FragmentKt.findNavController(ReportFragment.this);
            navController.navigateUp();
            return Unit.INSTANCE;
        }
    }

}
