/* Stand-in for the Google Mobile Ads SDK (not served): a plain local ad answered on the main thread. */
package w1;

/** The mediation adapter creator; this stand-in mediates nothing. */
public final class p10 {
}
