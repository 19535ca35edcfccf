/*
 * A plain holder whose constructor stores three views without checks.
 */
package databinding;

import android.webkit.WebView;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of fragment_pp.xml that PPFragment keeps.
 */
public final class PpBinding {
    public final ConstraintLayout root;
    public final ImageView ppBack;
    /**
     * A WebView, so what this screen shows comes from whatever the fragment loads into it.
     */
    public final WebView webView;

    public PpBinding(ConstraintLayout root, ImageView ppBack, WebView webView) {
        this.root = root;
        this.ppBack = ppBack;
        this.webView = webView;
    }
}
