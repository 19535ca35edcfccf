/* Stand-in for the Google Mobile Ads SDK (not served): a plain local ad answered on the main thread. */
package u0;

/** Carries an ad listener into the loader. */
public final class u3_2 {
    public final m0.b_2 listener;

    public u3_2(m0.b_2 listener) {
        this.listener = listener;
    }
}
