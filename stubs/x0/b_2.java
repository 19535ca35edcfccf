/* Stand-in for the Google Mobile Ads SDK (not served): a plain local ad answered on the main thread. */
package x0;

/** An interstitial's load callback: d(ad) loaded, b(error) failed. */
public abstract class b_2 {
    public void d(Object ad) {
    }

    public void b(m0.j_2 loadAdError) {
    }
}
