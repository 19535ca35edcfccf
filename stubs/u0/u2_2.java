/* Stand-in for the Google Mobile Ads SDK (not served): a plain local ad answered on the main thread. */
package u0;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

/**
 * The SDK's initialisation state: a and e are its locks, b the listeners waiting for the end of
 * initialising, c true while initialising, d true once done, f the client that initialises.
 */
public final class u2_2 {
    private static final u2_2 instance = new u2_2();
    public final Object a = new Object();
    public final ArrayList<OnInitializationCompleteListener> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public Client f;

    public static u2_2 c() {
        return instance;
    }

    /** Whether initialising is done. */
    public boolean b() {
        return d;
    }

    /** Connects the client. */
    public void a(Context context) throws RemoteException {
        if (f == null) {
            f = new Client();
        }
    }

    /** Initialises: the client tells its callback when it is done. */
    public void e(Context context) {
        f.initialize();
    }

    public static final class Client {
        public t2_2 callback;
        public w1.p10 adapterCreator;

        public void t2(t2_2 callback) throws RemoteException {
            this.callback = callback;
        }

        public void e2(w1.p10 adapterCreator) throws RemoteException {
            this.adapterCreator = adapterCreator;
        }

        public void initialize() {
            if (callback != null) {
                callback.a();
            }
        }
    }
}
