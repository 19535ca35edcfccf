/* Stand-in for the Google Mobile Ads SDK (not served): a plain local ad answered on the main thread. */
package u0;

import android.content.Context;

/** An ad request as the loader takes it. */
public final class c4_2 {
    public final l2_2 request;

    public c4_2(l2_2 request) {
        this.request = request;
    }

    public static c4_2 a(Context context, l2_2 request) {
        return new c4_2(request);
    }
}
