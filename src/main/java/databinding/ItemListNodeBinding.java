/*
 * Keeps one list row's views, so an adapter can bind the row again when it is recycled without new
 * lookups.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of one item_list_node.xml row.
 */
public final class ItemListNodeBinding {
    public final RelativeLayout root;
    public final ImageView listNodeCheck;
    public final ImageView listNodeIcon;
    public final TextView listNodeName;

    /**
     * Fields are assigned straight from the arguments, with no null checks.
     */
    public ItemListNodeBinding(RelativeLayout root, ImageView listNodeCheck, ImageView listNodeIcon, TextView listNodeName) {
        this.root = root;
        this.listNodeCheck = listNodeCheck;
        this.listNodeIcon = listNodeIcon;
        this.listNodeName = listNodeName;
    }
}
