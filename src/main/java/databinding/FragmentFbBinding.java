/*
 * Keeps the feedback screen's views, so FBFragment and ViewClickListener can read them without
 * lookups. The constructor stores each reference unchanged.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of fragment_fb.xml that FBFragment keeps.
 */
public final class FragmentFbBinding {
    public final ConstraintLayout root;
    public final ImageView fbBack;
    /**
     * ViewClickListener reads this field's text as the feedback detail, and reads fbEmail's text
     * as the email.
     */
    public final EditText fbDetail;
    public final TextView fbDetailTip;
    public final EditText fbEmail;
    public final TextView fbSubmit;

    public FragmentFbBinding(ConstraintLayout root, ImageView fbBack, EditText fbDetail, TextView fbDetailTip, EditText fbEmail, TextView fbSubmit) {
        this.root = root;
        this.fbBack = fbBack;
        this.fbDetail = fbDetail;
        this.fbDetailTip = fbDetailTip;
        this.fbEmail = fbEmail;
        this.fbSubmit = fbSubmit;
    }
}
