/* Stand-in for the Google Mobile Ads SDK (not served): a plain local ad answered on the main thread. */
package m0;

/** An ad listener: e() loaded, c() failed to load, d() opened. */
public abstract class b_2 {
    public void e() {
    }

    public void c(j_2 loadAdError) {
    }

    public void d() {
    }
}
