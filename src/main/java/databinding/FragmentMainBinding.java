/*
 * Gathers the main screen's views in one holder: the drawer and its entries, three numbered
 * buttons, the list row with its icon and name, the status text, the native ad container and the
 * download and upload labels. The constructor stores each of its twenty-two arguments in the field
 * of the same name.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Views of fragment_main.xml that MainFragment keeps; the root DrawerLayout is also the drawer layout.
 */
public final class FragmentMainBinding {
    public final DrawerLayout root;
    public final DrawerLayout drawerLayout;
    public final TextView downloadSpeed;
    public final ConstraintLayout drawer;
    public final RelativeLayout drawerFb;
    public final RelativeLayout drawerPp;
    public final RelativeLayout drawerRu;
    public final TextView drawerVersion;
    public final ImageView ivDownload;
    public final ImageView ivDrawer;
    public final ImageView ivUpload;
    public final ImageView mainButton1;
    public final ImageView mainButton2;
    public final ImageView mainButton3;
    public final RelativeLayout mainList;
    public final ImageView mainListIcon;
    public final TextView mainListName;
    public final TextView mainStatusText;
    /**
     * A FrameLayout, so a native ad view can be added as its child; LayoutNativeAdBinding.inflate
     * returns a root that is not yet attached and can be added here.
     */
    public final FrameLayout nativeAdParent;
    public final TextView tvDownload;
    public final TextView tvUpload;
    public final TextView uploadSpeed;

    /**
     * The arguments are positional, and many of them share a type. Swapping two ImageViews or two
     * TextViews still compiles but binds the wrong view, so call sites must keep the declared
     * order.
     */
    public FragmentMainBinding(DrawerLayout root, DrawerLayout drawerLayout, TextView downloadSpeed, ConstraintLayout drawer, RelativeLayout drawerFb, RelativeLayout drawerPp, RelativeLayout drawerRu, TextView drawerVersion, ImageView ivDownload, ImageView ivDrawer, ImageView ivUpload, ImageView mainButton1, ImageView mainButton2, ImageView mainButton3, RelativeLayout mainList, ImageView mainListIcon, TextView mainListName, TextView mainStatusText, FrameLayout nativeAdParent, TextView tvDownload, TextView tvUpload, TextView uploadSpeed) {
        this.root = root;
        this.drawerLayout = drawerLayout;
        this.downloadSpeed = downloadSpeed;
        this.drawer = drawer;
        this.drawerFb = drawerFb;
        this.drawerPp = drawerPp;
        this.drawerRu = drawerRu;
        this.drawerVersion = drawerVersion;
        this.ivDownload = ivDownload;
        this.ivDrawer = ivDrawer;
        this.ivUpload = ivUpload;
        this.mainButton1 = mainButton1;
        this.mainButton2 = mainButton2;
        this.mainButton3 = mainButton3;
        this.mainList = mainList;
        this.mainListIcon = mainListIcon;
        this.mainListName = mainListName;
        this.mainStatusText = mainStatusText;
        this.nativeAdParent = nativeAdParent;
        this.tvDownload = tvDownload;
        this.tvUpload = tvUpload;
        this.uploadSpeed = uploadSpeed;
    }
}
