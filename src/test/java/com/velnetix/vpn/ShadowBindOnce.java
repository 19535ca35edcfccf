package com.velnetix.vpn;

import android.content.Intent;
import android.content.ServiceConnection;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Host part (robolectric.properties): binding a ServiceConnection that is already bound does not
 * connect it again, as on a device, where Robolectric would call onServiceConnected once more.
 */
@Implements(className = "android.app.ContextImpl")
public class ShadowBindOnce extends ShadowContextImpl {
    @Override
    @Implementation
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        if (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().contains(connection)) {
            return true;
        }
        return super.bindService(intent, connection, flags);
    }
}
