/*
 * Keeps a process-wide reference to the application, counts started activities to route the user
 * back through LoadActivity when the app returns to the foreground, and runs the ads start-up at
 * launch. onCreate stores the instance first, so AppHolder.getInstance works for anything that
 * runs afterwards. It then registers this class for activity callbacks and adds the process
 * lifecycle observer. The ads start-up uses two synchronized blocks: the first decides whether
 * this call only queues the listener or goes on, and the second does the setup and picks the
 * thread for the rest.
 */
package com.velnetix.vpn;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.lifecycle.ProcessLifecycleOwner;

import u0.r2_2;
import u0.r_2;
import u0.s2_2;
import u0.t2_2;
import u0.u2_2;

import w1.p10;
import w1.qr;
import w1.ra0;
import w1.ys;
import w1.za0;

import ads.InitListener;

import kotlin.jvm.internal.Intrinsics;

public final class App extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Set in onCreate and null until then, which AppHolder.getInstance turns into an exception.
     */
    public static App instance;

    public final AppLifecycleObserver appLifecycleObserver = new AppLifecycleObserver();
    /**
     * Number of activities between onActivityStarted and onActivityStopped; 0 means none is
     * started.
     */
    public int startedCount;

    public static final class AppHolder {

        /**
         * Throws UninitializedPropertyAccessException if called before onCreate has set instance;
         * the throw null after that call is never reached because the call always throws.
         */
        public static App getInstance() {
            App app = App.instance;
            if (app == null) {
                Intrinsics.throwUninitializedPropertyAccessException("application");
                throw null;
            }
            return app;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this.appLifecycleObserver);
        InitListener initListener = new InitListener();
        // Mobile Ads SDK initialization: register the listener, then initialize only once
        u2_2 settingsManager = u2_2.c();
        // Under lock a there are three cases. If c is set, the listener is only added to b and
        // onCreate ends. If d is set, b() is called and onCreate ends without queuing the
        // listener. Otherwise c is set and the listener is queued, so a repeated call while c
        // stays set takes the first case.
        synchronized (settingsManager.a) {
            if (settingsManager.c) {
                settingsManager.b.add(initListener);
                return;
            }
            if (settingsManager.d) {
                settingsManager.b();
                return;
            }
            settingsManager.c = true;
            settingsManager.b.add(initListener);
        }
        synchronized (settingsManager.e) {
            // A RemoteException from any of these three calls is only logged, and start-up goes on
            // with qr.b and the thread choice below.
            try {
                settingsManager.a(this);
                settingsManager.f.t2(new t2_2(settingsManager));
                settingsManager.f.e2(new p10());
            } catch (RemoteException e) {
                za0.h("MobileAdsSettingManager initialization failed", e);
            }
            qr.b(this);
            // Both background branches need the qr.A8 value to be true. If it is false, or both ys
            // checks are false, e(this) runs synchronously on the main thread while still inside
            // lock e.
            if ((Boolean) ys.a.d() && (Boolean) r_2.d.c.a(qr.A8)) {
                za0.b("Initializing on bg thread");
                ra0.a.execute(new r2_2(settingsManager, this));
            } else if ((Boolean) ys.b.d() && (Boolean) r_2.d.c.a(qr.A8)) {
                ra0.b.execute(new s2_2(settingsManager, this));
            } else {
                za0.b("Initializing on calling thread");
                settingsManager.e(this);
            }
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Example: a cold launch starts LoadActivity and takes the count from 0 to 1, with no
        // redirect. Pressing Home stops it and the count returns to 0. Reopening on any other
        // activity takes the count from 0 to 1 and starts LoadActivity over it with noFirst set to
        // true. Moving between activities starts the new one before the old one stops, so the
        // count goes 1, 2, 1 and never triggers.
        int i = this.startedCount + 1;
        this.startedCount = i;
        if (i != 1 || (activity instanceof LoadActivity)) {
            return;
        }
        Intent intent = new Intent(this, LoadActivity.class);
        intent.putExtra("noFirst", true);
        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from the Application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Paired with the increment in onActivityStarted; the count reaches 0 only when every
        // started activity has stopped.
        this.startedCount--;
    }
}
