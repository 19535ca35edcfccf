/*
 * Runs the main VPN screen: it builds the view binding by hand, wires the drawer and click
 * actions, observes view model events, and shows each VPN state through the main button, a
 * spinner, the status text and a traffic panel. Connecting starts in startVpn, which asks
 * VpnService.prepare for consent and then binds VpnStateService. onServiceConnected registers the
 * fragment as a state listener and calls connectWithProfile, which turns the selected BestNode
 * into an IKEv2-EAP profile. stateChanged then updates the UI, and on a successful connect, a
 * requested disconnect or a failed connect it opens the report screen with a status bundle,
 * sometimes after an interstitial that stored flags allow. onViewCreated sets up the animators,
 * the timeout timer and the static traffic listener that later callbacks rely on, and
 * onDestroyView disconnects, unbinds and releases them.
 */
package com.velnetix.vpn.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.net.VpnService;
import android.os.Bundle;
import android.os.IBinder;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import com.velnetix.vpn.App;
import com.velnetix.vpn.R;

import ads.InterstitialLoadCallback;
import ads.NativeAdLoader;

import app.api.BestNode;

import databinding.FragmentMainBinding;

import app.admanager.InterstitialAds;

import kotlin.jvm.internal.Intrinsics;

import app.ui.listeners.ClearServerAction;
import app.ui.listeners.ConnectTimeoutTimer;
import app.ui.listeners.ConnectionFailedListener;
import app.ui.listeners.DrawerToggleAction;
import app.ui.listeners.FragmentResultHandler;
import app.ui.listeners.MainButtonClickListener;
import app.ui.listeners.MainButtonLongClickListener;
import app.ui.listeners.NavigateToFbFragmentAction;
import app.ui.listeners.NavigateToListAction;
import app.ui.listeners.NavigateToPrivacyPolicyAction;
import app.ui.listeners.OpenPlayStoreAction;
import app.ui.listeners.ServerClearObserver;
import app.ui.listeners.ServerInfoBinder;
import app.ui.listeners.ServerInfoObserver;
import app.ui.listeners.ServerUpdateObserver;
import app.ui.listeners.SpeedUpdateListener;
import app.ui.listeners.UpdateServerAction;
import app.ui.listeners.VpnServiceResultCallback;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import org.strongswan.android.data.VpnProfile;
import org.strongswan.android.data.VpnType;
import org.strongswan.android.logic.VpnStateService;

import app.util.AppUtils;
import app.util.LiveEvent;
import app.util.TrafficMonitor;
import app.util.TrafficUpdateTask;

import app.viewmodel.BaseViewModel;
import app.viewmodel.FBViewModel;
import app.viewmodel.GetBestNodeContinuation;

/**
 * Implements DrawerListener for the drawer callbacks at the end, and VpnStateListener so the bound
 * service can call stateChanged once onServiceConnected has registered this fragment.
 */
public final class MainFragment extends Fragment implements DrawerLayout.DrawerListener, VpnStateService.VpnStateListener {
    /**
     * Assigned in onCreateView and set to null in onDestroyView, so it is usable only between
     * those two callbacks; every UI update here goes through it.
     */
    public FragmentMainBinding binding;
    /**
     * Both are assigned in onAttach from the same host context; activity is the same object cast
     * to AppCompatActivity.
     */
    public AppCompatActivity activity;
    public Context context;
    /**
     * Created lazily in onAttach, so reattaching the same fragment instance reuses the provider.
     */
    public ViewModelProvider viewModelProvider;
    public FBViewModel viewModel;
    public NativeAdLoader nativeAd;
    /**
     * Set only in onServiceConnected, so it is null until the first bind completes; this is why
     * every use below checks it first.
     */
    public VpnStateService vpnService;
    /**
     * Set right after bindService and cleared after unbindService, so onDestroyView unbinds only
     * when a bind was made.
     */
    public boolean isBound;
    /**
     * True while the consent screen launched by startVpn is pending; onResume reads it and clears
     * it.
     */
    public boolean prepareRequested;
    public int counter;
    public ObjectAnimator rotateAnim;
    public ObjectAnimator rotateAnim2;
    /**
     * The node that connectWithProfile uses when the service connects, and whose nodeName labels
     * each report bundle; it may be null.
     */
    public BestNode serverProfile;
    /**
     * A DISABLED state leads to a disconnect report only while this is true, and it is cleared
     * when that report is sent, so one disconnect gives one report.
     */
    public boolean disconnectReportPending;
    public ConnectTimeoutTimer timeoutTimer;
    /**
     * 15_000 ms is 15 seconds; onViewCreated passes it as both arguments of ConnectTimeoutTimer.
     */
    public final long timeoutMillis = 15_000L;
    /**
     * Launches the system consent intent; the result goes to VpnServiceResultCallback.
     */
    public final ActivityResultLauncher<Intent> prepareLauncher;
    public final ServiceConnection serviceConnection;
    public static final int DEFAULT_FLAGS = 0;

    /**
     * registerForActivityResult must be called before the fragment is created, so the launcher is
     * registered in the constructor and not in a lifecycle callback.
     */
    public MainFragment() {
        ActivityResultLauncher<Intent> intentActivityResultLauncher =
                registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        new VpnServiceResultCallback(this));

        this.prepareLauncher = intentActivityResultLauncher;

        this.serviceConnection = new ServiceConnection() {
            @Override
            public final void onServiceConnected(ComponentName name, IBinder binder) {
                // Accepts only the service's own LocalBinder; with any other binder vpnService
                // stays null and no connect is attempted.
                if (binder instanceof VpnStateService.LocalBinder) {
                    MainFragment.this.vpnService = ((VpnStateService.LocalBinder) binder).getService();
                    VpnStateService service = MainFragment.this.vpnService;
                    if (service != null) {
                        // The listener is registered before connect so that state changes caused
                        // by the connect call reach stateChanged.
                        service.registerListener(MainFragment.this);
                    }
                    // Each bind that succeeds goes straight into a connect attempt with whatever
                    // serverProfile holds at that moment, including null.
                    connectWithProfile(MainFragment.this, MainFragment.this.serverProfile);
                }
            }

            // Leaves vpnService and the listener registration as they are.
            @Override
            public final void onServiceDisconnected(ComponentName name) {

            }
        };
    }

    /**
     * Starts the connect timeout in every case, even when there is no profile. timeoutTimer is
     * created in onViewCreated, so this must not run earlier. With a null profile it asks the view
     * model for the best node again and shows load_fail, and
     * does not connect.
     */
    public static final void connectWithProfile(MainFragment fragment, BestNode profile) {
        fragment.timeoutTimer.start();
        if (profile == null) {
            FBViewModel model = fragment.viewModel;
            if (model != null) {
                model.launch(new GetBestNodeContinuation(model));
            }

            Toast toast = Toast.makeText(fragment.context, fragment.getString(R.string.load_fail), Toast.LENGTH_SHORT);
            toast.show();
        } else {
            // Maps the node fields onto the profile: nodeCode becomes the id, nodeName the name,
            // nodeIp the gateway, nodeRegion the username and nodeZone the password.
            VpnProfile vpnProfile = new VpnProfile();
            vpnProfile.setId(profile.nodeCode);
            vpnProfile.setName(profile.nodeName);
            vpnProfile.setGateway(profile.nodeIp);
            vpnProfile.setUsername(profile.nodeRegion);
            vpnProfile.setPassword(profile.nodeZone);
            // Fixed MTU of 1400 bytes for every profile.
            vpnProfile.setMTU(1400);
            vpnProfile.setVpnType(VpnType.fromIdentifier("ikev2-eap"));
            Bundle bundle = new Bundle();
            bundle.putSerializable("profile", vpnProfile);
            // The (int) cast narrows the profile id, so only its low 32 bits go into "b01".
            bundle.putInt("b01", (int) vpnProfile.getId());
            VpnStateService service = fragment.vpnService;
            // The profile is sent only when a service is bound; without one it is built and
            // dropped, while the timeout started above keeps running.
            if (service != null) {
                service.connect(bundle, true);
            }
        }
    }

    /**
     * VpnService.prepare returns null when the app already holds VPN consent and otherwise returns
     * an intent for the system consent screen. For example, on a first run the intent is non-null
     * and the launcher opens the screen; on later runs it is null and the service is bound at
     * once.
     */
    public static final void startVpn(MainFragment fragment) {
        Intent prepareIntent = VpnService.prepare(fragment.context);
        if (prepareIntent != null) {
            fragment.prepareRequested = true;
            // Nothing is bound on this path; the launcher's result goes to
            // VpnServiceResultCallback, and onResume checks prepareRequested when the fragment
            // comes back.
            fragment.prepareLauncher.launch(prepareIntent);
        } else {
            Intent serviceIntent = new Intent(fragment.context, VpnStateService.class);
            // BIND_AUTO_CREATE creates the service if it is not running.
            fragment.context.bindService(serviceIntent, fragment.serviceConnection, Context.BIND_AUTO_CREATE);
            // Set as soon as bindService is called, before onServiceConnected has run, so
            // vpnService can still be null while this is true.
            fragment.isBound = true;
        }
    }

    // Greys out the first seven characters of the status text
    public final SpannableString styledStatus(@StringRes int status) {
        SpannableString string = new SpannableString(this.getResources().getString(status));
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#808080"));
        // Span 0..7 needs every status string to be at least 7 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        string.setSpan(span, 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }

    // Shows or hides the traffic panel and starts or stops the per-second traffic updates
    public final void setPanelVisible(boolean visible) {
        if (visible) {
            binding.ivDownload.setVisibility(View.VISIBLE);
            binding.tvDownload.setVisibility(View.VISIBLE);
            binding.downloadSpeed.setVisibility(View.VISIBLE);
            binding.ivUpload.setVisibility(View.VISIBLE);
            binding.tvUpload.setVisibility(View.VISIBLE);
            binding.uploadSpeed.setVisibility(View.VISIBLE);
            Context context = this.context;
            // Checking both static fields keeps a single timer per process. For example, two
            // CONNECTED callbacks in a row schedule only one task.
            if (TrafficMonitor.timer == null && TrafficMonitor.task == null) {
                TrafficMonitor.timer = new Timer();
                TrafficUpdateTask task = new TrafficUpdateTask(context);
                TrafficMonitor.task = task;
                Timer timer = TrafficMonitor.timer;
                if (timer != null) {
                    // A delay of 0 and a period of 1000 ms run the first update at once and then
                    // about once a second.
                    timer.schedule(task, 0L, 1000L);
                }
            }
        } else {
            binding.ivDownload.setVisibility(View.GONE);
            binding.tvDownload.setVisibility(View.GONE);
            binding.downloadSpeed.setVisibility(View.GONE);
            binding.ivUpload.setVisibility(View.GONE);
            binding.tvUpload.setVisibility(View.GONE);
            binding.uploadSpeed.setVisibility(View.GONE);
            TimerTask task = TrafficMonitor.task;
            if (task != null) {
                // The task is cancelled, then the timer, which drops any scheduled work. A
                // cancelled Timer cannot schedule again, so both fields are set to null and the
                // next call with true builds a fresh pair.
                task.cancel();
            }
            TrafficMonitor.task = null;
            Timer timer = TrafficMonitor.timer;
            if (timer != null) {
                timer.cancel();
            }
            TrafficMonitor.timer = null;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host must be an AppCompatActivity; any other host makes this cast throw
        // ClassCastException.
        this.activity = (AppCompatActivity) context;

        if (this.viewModelProvider == null) {
            this.viewModelProvider = new ViewModelProvider(this);
        }

        // ViewModelProvider(this) scopes FBViewModel to this fragment, so repeated attaches get
        // the same instance while the fragment's store lives.
        this.viewModel = viewModelProvider.get(FBViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view; container
        // only supplies layout parameters.
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // The layout root must be a DrawerLayout. It is passed twice to the binding, once as the
        // root and once as the drawerLayout that the drawer listener uses.
        DrawerLayout root = (DrawerLayout) view;
        // Tracks the id being looked up so a missing view can be reported by name
        int missingId = R.id.download_speed;
        TextView downloadSpeed = ViewBindings.findChildViewById(view, R.id.download_speed);
        // Each nested check requires one more view. At the first null, missingId still holds that
        // view's id and control falls through to the throw. For example, if drawer_pp is absent,
        // the message names drawer_pp.
        if (downloadSpeed != null) {
            missingId = R.id.drawer;
            ConstraintLayout drawer = ViewBindings.findChildViewById(view, R.id.drawer);
            if (drawer != null) {
                missingId = R.id.drawer_fb;
                RelativeLayout drawerFb = ViewBindings.findChildViewById(view, R.id.drawer_fb);
                if (drawerFb != null) {
                    missingId = R.id.drawer_fb_icon;
                    // The drawer icons, drawer_title, icon_drawer_logo and main_list_go must
                    // exist, but they are not kept in the binding.
                    ImageView drawerFbIcon = ViewBindings.findChildViewById(view, R.id.drawer_fb_icon);
                    if (drawerFbIcon != null) {
                        missingId = R.id.drawer_pp;
                        RelativeLayout drawerPp = ViewBindings.findChildViewById(view, R.id.drawer_pp);
                        if (drawerPp != null) {
                            missingId = R.id.drawer_pp_icon;
                            ImageView drawerPpIcon = ViewBindings.findChildViewById(view, R.id.drawer_pp_icon);
                            if (drawerPpIcon != null) {
                                missingId = R.id.drawer_ru;
                                RelativeLayout drawerRu = ViewBindings.findChildViewById(view, R.id.drawer_ru);
                                if (drawerRu != null) {
                                    missingId = R.id.drawer_ru_icon;
                                    ImageView drawerRuIcon = ViewBindings.findChildViewById(view, R.id.drawer_ru_icon);
                                    if (drawerRuIcon != null) {
                                        missingId = R.id.drawer_title;
                                        RelativeLayout drawerTitle = ViewBindings.findChildViewById(view, R.id.drawer_title);
                                        if (drawerTitle != null) {
                                            missingId = R.id.drawer_version;
                                            TextView drawerVersion = ViewBindings.findChildViewById(view, R.id.drawer_version);
                                            if (drawerVersion != null) {
                                                missingId = R.id.icon_drawer_logo;
                                                ImageView iconDrawerLogo = ViewBindings.findChildViewById(view, R.id.icon_drawer_logo);
                                                if (iconDrawerLogo != null) {
                                                    missingId = R.id.iv_download;
                                                    ImageView ivDownload = ViewBindings.findChildViewById(view, R.id.iv_download);
                                                    if (ivDownload != null) {
                                                        missingId = R.id.iv_drawer;
                                                        ImageView ivDrawer = ViewBindings.findChildViewById(view, R.id.iv_drawer);
                                                        if (ivDrawer != null) {
                                                            missingId = R.id.iv_upload;
                                                            ImageView ivUpload = ViewBindings.findChildViewById(view, R.id.iv_upload);
                                                            if (ivUpload != null) {
                                                                missingId = R.id.main_button1;
                                                                ImageView mainButton1 = ViewBindings.findChildViewById(view, R.id.main_button1);
                                                                if (mainButton1 != null) {
                                                                    missingId = R.id.main_button2;
                                                                    ImageView mainButton2 = ViewBindings.findChildViewById(view, R.id.main_button2);
                                                                    if (mainButton2 != null) {
                                                                        missingId = R.id.main_button3;
                                                                        ImageView mainButton3 = ViewBindings.findChildViewById(view, R.id.main_button3);
                                                                        if (mainButton3 != null) {
                                                                            missingId = R.id.main_list;
                                                                            RelativeLayout mainList = ViewBindings.findChildViewById(view, R.id.main_list);
                                                                            if (mainList != null) {
                                                                                missingId = R.id.main_list_go;
                                                                                ImageView mainListGo = ViewBindings.findChildViewById(view, R.id.main_list_go);
                                                                                if (mainListGo != null) {
                                                                                    missingId = R.id.main_list_icon;
                                                                                    ImageView mainListIcon = ViewBindings.findChildViewById(view, R.id.main_list_icon);
                                                                                    if (mainListIcon != null) {
                                                                                        missingId = R.id.main_list_name;
                                                                                        TextView mainListName = ViewBindings.findChildViewById(view, R.id.main_list_name);
                                                                                        if (mainListName != null) {
                                                                                            missingId = R.id.main_status_text;
                                                                                            TextView mainStatusText = ViewBindings.findChildViewById(view, R.id.main_status_text);
                                                                                            if (mainStatusText != null) {
                                                                                                missingId = R.id.main_toolbar;
                                                                                                RelativeLayout mainToolbar = ViewBindings.findChildViewById(view, R.id.main_toolbar);
                                                                                                if (mainToolbar != null) {
                                                                                                    missingId = R.id.native_ad_parent;
                                                                                                    FrameLayout nativeAdParent = ViewBindings.findChildViewById(view, R.id.native_ad_parent);
                                                                                                    if (nativeAdParent != null) {
                                                                                                        missingId = R.id.tv_download;
                                                                                                        TextView tvDownload = ViewBindings.findChildViewById(view, R.id.tv_download);
                                                                                                        if (tvDownload != null) {
                                                                                                            missingId = R.id.tv_upload;
                                                                                                            TextView tvUpload = ViewBindings.findChildViewById(view, R.id.tv_upload);
                                                                                                            if (tvUpload != null) {
                                                                                                                missingId = R.id.upload_speed;
                                                                                                                TextView uploadSpeed = ViewBindings.findChildViewById(view, R.id.upload_speed);
                                                                                                                if (uploadSpeed != null) {
                                                                                                                    // The binding is assigned only when all the lookups
                                                                                                                    // have found a view; this is the only path that
                                                                                                                    // returns normally.
                                                                                                                    this.binding = new FragmentMainBinding(root, root, downloadSpeed, drawer, drawerFb, drawerPp, drawerRu, drawerVersion, ivDownload, ivDrawer, ivUpload, mainButton1, mainButton2, mainButton3, mainList, mainListIcon, mainListName, mainStatusText, nativeAdParent, tvDownload, tvUpload, uploadSpeed);
                                                                                                                    return root;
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
                }
            }
        }

        // getResourceName turns the numeric id into its package:type/entry name, so the exception
        // shows a readable id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Log.i("ZZZ", "onDestroyView: mf");
        // Runs while binding is still non-null, because binding is cleared at the end of this
        // method.
        binding.drawerLayout.removeDrawerListener(this);
        if (this.isBound) {
            VpnStateService service = this.vpnService;
            if (service != null) {
                // Destroying the view also disconnects the tunnel; a connection does not outlive
                // this screen's view.
                service.disconnect();
            }

            service = this.vpnService;
            if (service != null) {
                // The listener is removed before unbinding so the service stops calling
                // stateChanged on a fragment whose binding is about to go.
                service.unregisterListener(this);
            }

            this.context.unbindService(this.serviceConnection);
            // Reset so a later view must bind again through startVpn before anything here is
            // unbound.
            this.isBound = false;
        }
        // The listener is gone before the DISABLED callback, so the traffic timer stops here, and
        // the static speed listener lets go of this fragment until the next view sets it again.
        setPanelVisible(false);
        TrafficMonitor.speedListener = null;

        NativeAdLoader loader = this.nativeAd;
        if (loader != null) {
            NativeAd ad = loader.nativeAd;
            if (ad != null) {
                // Destroys the native ad held by the loader before the loader reference is
                // dropped.
                ad.destroy();
            }
        }

        this.nativeAd = null;
        // Cleared last because every earlier step reads through it.
        this.binding = null;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Acts only when the fragment becomes visible again; hiding it changes nothing.
        if (!hidden) {
            // The ad loads unless the stored value under a_300303 is "0". A missing key gives "1",
            // so ads load by default.
            if (!Intrinsics.areEqual(App.AppHolder.getInstance().getSharedPreferences("my_pref", Context.MODE_PRIVATE).getString("a_300303", "1"), "0")) {
                // nativeAd is null before onViewCreated and after onDestroyView, so no load is
                // tried at those times.
                if (this.nativeAd != null) {
                    String adId = "YOUR_NATIVE_AD_UNIT_ID";
                    nativeAd.loadNativeAd(this.activity, binding.nativeAdParent, adId);
                }
            } else {
                // When the flag is "0", any ad already in the container is removed.
                binding.nativeAdParent.removeAllViews();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Same flag check as onHiddenChanged, run on every resume.
        if (!Intrinsics.areEqual(App.AppHolder.getInstance().getSharedPreferences("my_pref", Context.MODE_PRIVATE).getString("a_300303", "1"), "0")) {
            if (this.nativeAd != null) {
                String adId = "YOUR_NATIVE_AD_UNIT_ID";
                nativeAd.loadNativeAd(this.activity, binding.nativeAdParent, adId);
            }
        } else {
            binding.nativeAdParent.removeAllViews();
        }

        if (this.prepareRequested) {
            // Cleared first so this block runs only on the first resume after the consent screen.
            this.prepareRequested = false;
            // A non-null result here means consent is still not held when the fragment resumes.
            if (VpnService.prepare(this.context) != null) {
                boolean noInterstitial = InterstitialAds.interstitialAd == null;
                // An interstitial is loaded only when InterstitialAds holds none; the loaded ad is
                // handled by InterstitialLoadCallback.
                if (noInterstitial) {
                    InterstitialAd.load(App.AppHolder.getInstance(), "YOUR_INTERSTITIAL_AD_UNIT_ID",
                            new AdRequest.Builder().build(),
                            new InterstitialLoadCallback()
                    );
                }

                binding.mainButton1.setImageResource(R.drawable.icon_main_button_background2);
                binding.mainButton2.setVisibility(View.GONE);
                binding.mainButton3.setVisibility(View.VISIBLE);

                // rotateAnim2 has a repeat count of 2, so it turns three times, 3 × 1200 ms = 3600
                // ms, and then ends; the listener added in onViewCreated runs then.
                if (!rotateAnim2.isStarted()) {
                    rotateAnim2.start();
                }

                binding.mainStatusText.setText(styledStatus(R.string.status_connecting));
                // Blocks switching servers while this pass is shown.
                binding.mainList.setClickable(false);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i("ZZZ", "onViewCreated: mf");
        // The drawer takes two thirds of the screen width, and the division comes first. For
        // example, 1080 px gives 1080 / 3 = 360, times 2 = 720; 1000 px gives 333 × 2 = 666.
        ViewGroup.LayoutParams layoutParams = binding.drawer.getLayoutParams();
        layoutParams.width = this.getResources().getDisplayMetrics().widthPixels / 3 * 2;
        binding.drawer.setLayoutParams(layoutParams);
        // Each turn rotates mainButton3 from 0 to 359 degrees; both animators drive the same view.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.mainButton3, "rotation", 0.0F, 359.0F);
        this.rotateAnim = objectAnimator;
        // This spin runs until end() is called on connect, disable
        // or failure.
        rotateAnim.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnim.setDuration(1200L);
        // A linear interpolator keeps the speed steady, so repeated turns join without slowing.
        rotateAnim.setInterpolator(new LinearInterpolator());

        objectAnimator = ObjectAnimator.ofFloat(binding.mainButton3, "rotation", 0.0F, 359.0F);
        this.rotateAnim2 = objectAnimator;
        // Unlike rotateAnim, this one stops on its own after two repeats.
        rotateAnim2.setRepeatCount(2);
        rotateAnim2.setDuration(1200L);
        rotateAnim2.setInterpolator(new LinearInterpolator());
        binding.mainStatusText.setText(styledStatus(R.string.status_not_connect));

        FBViewModel model = viewModel;
        if (model != null) {
            // Starts the best-node lookup at once; its results come back through the observers
            // registered below.
            model.launch(new GetBestNodeContinuation(model));
        }

        model = this.viewModel;
        if (model != null) {
            LiveEvent serverInfo = model.serverInfo;
            if (serverInfo != null) {
                // Observing with the view lifecycle owner detaches these observers when the view
                // is destroyed, which matches the lifetime of binding.
                LifecycleOwner owner = this.getViewLifecycleOwner();
                ServerInfoBinder serverInfoBinder = new ServerInfoBinder(this);
                serverInfo.observe(owner, new ServerInfoObserver(serverInfoBinder));
            }
        }

        BaseViewModel baseViewModel = this.viewModel;
        if (baseViewModel != null) {
            // uiState is read through the BaseViewModel type, while the other two events come from
            // FBViewModel.
            LiveEvent uiState = baseViewModel.uiState;
            if (uiState != null) {
                LifecycleOwner owner = this.getViewLifecycleOwner();
                ClearServerAction clearServerAction = new ClearServerAction(this);
                uiState.observe(owner, new ServerClearObserver(clearServerAction));
            }
        }

        model = this.viewModel;
        if (model != null) {
            LiveEvent serverUpdate = model.serverUpdate;
            if (serverUpdate != null) {
                LifecycleOwner owner = this.getViewLifecycleOwner();
                UpdateServerAction updateServerAction = new UpdateServerAction(this);
                serverUpdate.observe(owner, new ServerUpdateObserver(updateServerAction));
            }
        }

        // The static listener holds this fragment while its view exists; onDestroyView clears it.
        TrafficMonitor.speedListener = new SpeedUpdateListener(this);
        TextView versionView = binding.drawerVersion;
        String versionText = this.getString(R.string.drawer_version);
        // Arrays.copyOf of a one-element array gives the one-element argument array that
        // String.format fills into drawer_version.
        versionText = String.format(versionText, Arrays.copyOf(new Object[]{"1.0.1"}, 1));
        versionView.setText(versionText);
        // Each new view gets a new loader; onDestroyView releases the old one.
        this.nativeAd = new NativeAdLoader();
        long timeout = this.timeoutMillis;
        // timeoutTimer must exist before connectWithProfile runs, and it does, because binding the
        // service starts only after this view is set up.
        this.timeoutTimer = new ConnectTimeoutTimer(this, timeout, timeout);
        binding.drawerLayout.addDrawerListener(this);
        AppUtils.setOnSafeClickListener(binding.ivDrawer, new DrawerToggleAction(this));
        AppUtils.setOnSafeClickListener(binding.drawerFb, new NavigateToFbFragmentAction(this));
        AppUtils.setOnSafeClickListener(binding.drawerRu, new OpenPlayStoreAction(this));
        AppUtils.setOnSafeClickListener(binding.drawerPp, new NavigateToPrivacyPolicyAction(this));
        AppUtils.setOnSafeClickListener(binding.mainList, new NavigateToListAction(this));
        // Tap and long press on the main button use separate listeners.
        binding.mainButton1.setOnClickListener(new MainButtonClickListener(this));
        binding.mainButton1.setOnLongClickListener(new MainButtonLongClickListener());
        // Results sent to this fragment under "requestKey" go to FragmentResultHandler.
        FragmentKt.setFragmentResultListener(this, "requestKey", new FragmentResultHandler(this));
        // The listener is added only to rotateAnim2, so the endless rotateAnim never reaches it.
        rotateAnim2.addListener(new ConnectionFailedListener(this));
    }

    @Override
    public final void stateChanged() {
        // Both values come from the same field; with no service both are null and this call
        // changes nothing.
        VpnStateService stateService = vpnService;
        VpnStateService.State vpnState = stateService != null ? stateService.getState() : null;
        VpnStateService errorService = MainFragment.this.vpnService;
        VpnStateService.ErrorState errorState = errorService != null ? errorService.getErrorState() : null;

        if (vpnState != null) {
            // States with no case here leave the UI as it is.
            switch (vpnState) {
                // DISCONNECTING and CONNECTING show the same spinner and locked list and differ
                // only in the status text.
                case DISCONNECTING:
                    binding.mainButton1.setImageResource(R.drawable.icon_main_button_background2);
                    binding.mainButton2.setVisibility(View.GONE);
                    binding.mainButton3.setVisibility(View.VISIBLE);

                    // The isStarted check keeps repeated callbacks from restarting the spin at 0
                    // degrees.
                    if (!rotateAnim.isStarted()) {
                        rotateAnim.start();
                    }

                    binding.mainStatusText.setText(styledStatus(R.string.status_disconnecting));
                    setPanelVisible(false);
                    binding.mainList.setClickable(false);
                    break;
                case CONNECTING:
                    binding.mainButton1.setImageResource(R.drawable.icon_main_button_background2);
                    binding.mainButton2.setVisibility(View.GONE);
                    binding.mainButton3.setVisibility(View.VISIBLE);

                    if (!rotateAnim.isStarted()) {
                        rotateAnim.start();
                    }

                    binding.mainStatusText.setText(styledStatus(R.string.status_connecting));
                    setPanelVisible(false);
                    binding.mainList.setClickable(false);
                    break;
                case CONNECTED: {
                    binding.mainButton1.setImageResource(R.drawable.icon_connected);
                    binding.mainButton2.setVisibility(View.GONE);
                    binding.mainButton3.setVisibility(View.GONE);

                    // end() is the only way the endless spin stops; cancelling the timeout next
                    // keeps it from firing after success.
                    rotateAnim.end();
                    binding.mainStatusText.setText(styledStatus(R.string.status_connected));
                    setPanelVisible(true);
                    binding.mainList.setClickable(true);
                    timeoutTimer.cancel();
                    Bundle bundle = new Bundle();
                    bundle.putString("status_report", "status_connected");
                    BestNode server = serverProfile;
                    // The server name is null when no profile was chosen.
                    bundle.putString("status_server_name", server != null ? server.nodeName : null);

                    // The interstitial is shown unless the stored value under a_300302 is "0"; a
                    // missing key gives "1".
                    if (!Intrinsics.areEqual(App.AppHolder.getInstance().getSharedPreferences("my_pref", Context.MODE_PRIVATE).getString("a_300302", "1"), "0")) {
                        AppCompatActivity currentActivity = this.activity;
                        InterstitialAds.show(new WeakReference<>(currentActivity));
                    }

                    NavController navController = androidx.navigation.fragment.FragmentKt.findNavController(this);
                    // Leaves this screen for the report screen, passing status_connected.
                    navController.navigate(R.id.action_main_fragment_to_report_fragment, bundle);
                    break;
                }
                case DISABLED:
                    // Puts the main button back in its idle look and unlocks the server list.
                    binding.mainButton1.setImageResource(R.drawable.icon_main_button_background);
                    binding.mainButton2.setVisibility(View.VISIBLE);
                    binding.mainButton3.setVisibility(View.GONE);
                    rotateAnim.end();
                    binding.mainStatusText.setText(styledStatus(R.string.status_not_connect));
                    setPanelVisible(false);
                    binding.mainList.setClickable(true);
                    // Without a pending request, a DISABLED state only resets the UI and does not
                    // navigate.
                    if (disconnectReportPending) {
                        disconnectReportPending = false;
                        timeoutTimer.cancel();
                        Bundle reportBundle = new Bundle();
                        reportBundle.putString("status_report", "status_disconnect");
                        BestNode server = serverProfile;
                        reportBundle.putString("status_server_name", server != null ? server.nodeName : null);
                        // The disconnect report has its own flag, a_300306, read the same way with
                        // "1" as the default.
                        if (!Intrinsics.areEqual(App.AppHolder.getInstance().getSharedPreferences("my_pref", Context.MODE_PRIVATE).getString("a_300306", "1"), "0")) {
                            AppCompatActivity currentActivity = this.activity;
                            InterstitialAds.show(new WeakReference<>(currentActivity));
                        }

                        NavController navController = androidx.navigation.fragment.FragmentKt.findNavController(this);
                        navController.navigate(R.id.action_main_fragment_to_report_fragment, reportBundle);
                    }
                    break;
            }
        }

        // A connection attempt that reports an error is treated as failed
        if (errorState != VpnStateService.ErrorState.NO_ERROR && vpnState == VpnStateService.State.CONNECTING) {
            binding.mainButton1.setImageResource(R.drawable.icon_main_button_background);
            binding.mainButton2.setVisibility(View.VISIBLE);
            binding.mainButton3.setVisibility(View.GONE);
            rotateAnim.end();
            binding.mainStatusText.setText(styledStatus(R.string.status_not_connect));
            setPanelVisible(false);
            VpnStateService service = MainFragment.this.vpnService;
            if (service != null) {
                // Ends the failed attempt on the service side before the failure is reported.
                service.disconnect();
            }

            timeoutTimer.cancel();
            Bundle failedBundle = new Bundle();
            failedBundle.putString("status_report", "status_failed");
            BestNode server = serverProfile;
            String serverName = server != null ? server.nodeName : null;
            failedBundle.putString("status_server_name", serverName);

            // Uses the same a_300302 flag as the success path.
            if (!Intrinsics.areEqual(App.AppHolder.getInstance().getSharedPreferences("my_pref", Context.MODE_PRIVATE).getString("a_300302", "1"), "0")) {
                AppCompatActivity currentActivity = this.activity;
                InterstitialAds.show(new WeakReference<>(currentActivity));
            }

            NavController navController = androidx.navigation.fragment.FragmentKt.findNavController(this);
            // Opens the report screen with status_failed and the node name, like the other two
            // reports.
            navController.navigate(R.id.action_main_fragment_to_report_fragment, failedBundle);
        }
    }

    /**
     * Required by DrawerListener; closing the drawer needs no work here.
     */
    @Override
    public final void onDrawerClosed(View drawerView) {
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        // A clickable drawer consumes touches, so taps inside it do not reach the views behind.
        drawerView.setClickable(true);
    }

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
    }
}
