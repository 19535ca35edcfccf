/*
 * Keeps the report screen's views: the status image and text, an info row with a name, a timed
 * row, and a native ad container. All of them are passed in and stored unchanged.
 */
package databinding;

import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of fragment_report.xml that ReportFragment keeps.
 */
public final class ReportBinding {
    public final ConstraintLayout root;
    public final RelativeLayout infoLayout;
    public final TextView nameLayoutText;
    /**
     * Plays the same part as the main screen's nativeAdParent: a FrameLayout that can take an
     * unattached native ad view as its child.
     */
    public final FrameLayout nativeAdParent;
    public final ImageView reportBack;
    public final ImageView reportImage;
    public final TextView reportStatusText;
    public final RelativeLayout timeLayout;
    /**
     * A Chronometer, so the time it shows counts from a base the fragment sets, and it only
     * advances while started.
     */
    public final Chronometer timeLayoutText;

    public ReportBinding(ConstraintLayout root, RelativeLayout infoLayout, TextView nameLayoutText, FrameLayout nativeAdParent, ImageView reportBack, ImageView reportImage, TextView reportStatusText, RelativeLayout timeLayout, Chronometer timeLayoutText) {
        this.root = root;
        this.infoLayout = infoLayout;
        this.nameLayoutText = nameLayoutText;
        this.nativeAdParent = nativeAdParent;
        this.reportBack = reportBack;
        this.reportImage = reportImage;
        this.reportStatusText = reportStatusText;
        this.timeLayout = timeLayout;
        this.timeLayoutText = timeLayoutText;
    }
}
