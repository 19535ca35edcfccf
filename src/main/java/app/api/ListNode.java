package app.api;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * One row of the server list: a node from the API, the "fast server" placeholder (nodeCode 0), or
 * a native ad row (isAd). The ad fields are never sent or read as JSON.
 */
public final class ListNode {
    public transient boolean isAd;
    public transient NativeAd nativeAd;
    public int nodeCode;
    public String nodeName;
    public String nodeRegion;

    /** defaultsMask marks the node fields left at their defaults; a row built here has all of them. */
    public ListNode(boolean isAd, NativeAd nativeAd, int defaultsMask) {
        this.isAd = isAd;
        this.nativeAd = nativeAd;
    }
}
