/* Stand-in for the Google Mobile Ads SDK (not served): a plain local ad answered on the main thread. */
package u0;

import java.util.ArrayList;
import java.util.List;

/** What a native ad loader was built with: its ad unit, native-ad listeners and ad listener. */
public class d3_2 {
    public String adUnitId;
    public final List<w1.l40> nativeListeners = new ArrayList<>();
    public u3_2 adListener;
}
