/*
 * Keeps the root, back button and RecyclerView of the list screen, each stored as given.
 */
package databinding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_list.xml that ListFragment keeps.
 */
public final class FragmentListBinding {
    public final ConstraintLayout root;
    public final ImageView listBack;
    public final RecyclerView rv;

    /**
     * Each argument is assigned directly, with no null checks.
     */
    public FragmentListBinding(ConstraintLayout root, ImageView listBack, RecyclerView rv) {
        this.root = root;
        this.listBack = listBack;
        this.rv = rv;
    }
}
