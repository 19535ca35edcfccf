/* Stand-in for the Google Mobile Ads SDK (not served): a plain local ad answered on the main thread. */
package u0;

/** The parameters of an ad request; a plain request has none. */
public final class l2_2 {
}
