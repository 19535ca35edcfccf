/* Stand-in for the Google Mobile Ads SDK (not served): a plain local ad answered on the main thread. */
package u0;

import android.content.Context;

/** Initialises the SDK on the thread that runs it. */
public class r2_2 implements Runnable {
    public final u2_2 manager;
    public final Context context;

    public r2_2(u2_2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.e(context);
    }
}
