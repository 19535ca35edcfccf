/*
 * Ends the app open flow by calling goMain on the activity behind a weak reference. It does
 * nothing if that activity was collected or is not a LoadActivity.
 */
package ads;

import android.app.Activity;

import com.velnetix.vpn.LoadActivity;

import java.lang.ref.WeakReference;

/** runs when the app open flow is done */
public final class GoMainCallback implements AppOpenAdManager.AdFlowCallback {
    public final WeakReference<Activity> activityRef;

    public GoMainCallback(WeakReference<Activity> weakReference) {
        this.activityRef = weakReference;
    }

    @Override
    public final void onFinished() {
        Activity activity = this.activityRef.get();
        if (activity != null && (activity instanceof LoadActivity)) {
            ((LoadActivity) activity).goMain();
        }
    }
}
