/* Stand-in for the Google Mobile Ads SDK (not served): a plain local ad answered on the main thread. */
package o1;

import android.os.Looper;

public final class l_2 {
    /** Throws with the message unless called on the main thread. */
    public static void d(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
