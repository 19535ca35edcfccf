/* Stand-in for strongSwan's VPN engine (org.strongswan.android, not served): no tunnel is built. */
package org.strongswan.android.logic;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import org.strongswan.android.data.VpnProfile;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The VPN's state, bound through LocalBinder. Each change happens on the main thread, in the order
 * asked, and every listener hears of it there. connect goes CONNECTING, then CONNECTED when the
 * profile has a gateway, a username and a password, else it stays CONNECTING with an error.
 */
public class VpnStateService extends Service {
    public enum State { DISABLED, CONNECTING, CONNECTED, DISCONNECTING }

    public enum ErrorState { NO_ERROR, AUTH_FAILED, PEER_AUTH_FAILED, LOOKUP_FAILED, UNREACHABLE, GENERIC_ERROR }

    public interface VpnStateListener {
        void stateChanged();
    }

    public final class LocalBinder extends Binder {
        public VpnStateService getService() {
            return VpnStateService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<VpnStateListener> listeners = new CopyOnWriteArraySet<>();
    private volatile State state = State.DISABLED;
    private volatile ErrorState errorState = ErrorState.NO_ERROR;
    private volatile VpnProfile profile;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void registerListener(VpnStateListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(VpnStateListener listener) {
        listeners.remove(listener);
    }

    public State getState() {
        return state;
    }

    public ErrorState getErrorState() {
        return errorState;
    }

    public VpnProfile getProfile() {
        return profile;
    }

    /**
     * fromScratch is ignored and no tunnel is built, unlike strongSwan, which starts its VPN
     * service here; this stub reaches CONNECTED only because the profile has a gateway, a username
     * and a password.
     */
    public void connect(Bundle profileInfo, boolean fromScratch) {
        VpnProfile next = (VpnProfile) profileInfo.getSerializable("profile");
        change(State.CONNECTING, ErrorState.NO_ERROR, next);
        boolean complete = next != null && present(next.getGateway()) && present(next.getUsername()) && present(next.getPassword());
        change(State.CONNECTING, complete ? ErrorState.NO_ERROR : ErrorState.AUTH_FAILED, next);
        if (complete) {
            change(State.CONNECTED, ErrorState.NO_ERROR, next);
        }
    }

    /**
     * Only resets the state; no VPN service is stopped, as strongSwan's disconnect does.
     */
    public void disconnect() {
        change(State.DISABLED, ErrorState.NO_ERROR, null);
    }

    public void delayDisconnect() {
        change(State.DISCONNECTING, ErrorState.NO_ERROR, profile);
        change(State.DISABLED, ErrorState.NO_ERROR, null);
    }

    private static boolean present(String value) {
        return value != null && !value.isEmpty();
    }

    private void change(State nextState, ErrorState nextError, VpnProfile nextProfile) {
        handler.post(() -> {
            if (state == nextState && errorState == nextError) {
                return;
            }
            state = nextState;
            errorState = nextError;
            profile = nextProfile;
            for (VpnStateListener listener : listeners) {
                listener.stateChanged();
            }
        });
    }
}
