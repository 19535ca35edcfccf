/* Stand-in for the Google Mobile Ads SDK (not served): a plain local ad answered on the main thread. */
package u0;

import android.os.RemoteException;

/** A native ad loader builder: V2 adds a native-ad listener, F3 sets the ad listener, c builds. */
public final class g0_2 extends d3_2 {
    public g0_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void V2(w1.l40 listener) throws RemoteException {
        nativeListeners.add(listener);
    }

    public void F3(u3_2 listener) throws RemoteException {
        adListener = listener;
    }

    public c3_2 c() throws RemoteException {
        return new c3_2(this);
    }
}
