/* Stand-in for the Google Mobile Ads SDK (not served): a plain local ad answered on the main thread. */
package u0;

/** The SDK's client broker, which the loader builders are made from. */
public final class n_2 {
}
