/* Stand-in for the Google Mobile Ads SDK (not served): a plain local ad answered on the main thread. */
package m0;

/** A full-screen ad's callback: e() shown, a() dismissed, c() failed to show. */
public abstract class c_2 {
    public void e() {
    }

    public void a() {
    }

    public void c(a_2 adError) {
    }
}
