/* Stand-in for the Google Mobile Ads SDK (not served): a plain local ad answered on the main thread. */
package w1;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's background executors. */
public final class ra0 {
    public static final ExecutorService a = Executors.newSingleThreadExecutor();
    public static final ExecutorService b = Executors.newSingleThreadExecutor();
}
