/* Stand-in for the Google Mobile Ads SDK (not served): a plain local ad answered on the main thread. */
package u0;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

/** An app-open ad loader: j2 sets the load callback, R loads an ad for the request. */
public final class l0_2 {
    /** Only a test sets it: each load then fails with this message. */
    public static String failWith;
    /** How many loads were asked for. */
    public static int loads;
    public final String adUnitId;
    public w1.sm callback;

    public l0_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void j2(w1.sm callback) throws RemoteException {
        this.callback = callback;
    }

    public void R(c4_2 request) throws RemoteException {
        w1.sm target = callback;
        String error = failWith;
        loads++;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                target.callback.b(new m0.j_2(error));
            } else {
                target.callback.d(new o0.a_2(adUnitId));
            }
        });
    }
}
