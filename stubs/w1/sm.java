/* Stand-in for the Google Mobile Ads SDK (not served): a plain local ad answered on the main thread. */
package w1;

/** Carries an app-open load callback into the loader. */
public final class sm {
    public final o0.a_2.a_3 callback;
    public final String adUnitId;

    public sm(o0.a_2.a_3 callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }
}
