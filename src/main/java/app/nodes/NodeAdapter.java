/*
 * RecyclerView adapter that shows server nodes and native ads in one list. Each ListNode's isAd
 * flag selects view type 0 for an ad or 1 for a node. onCreateViewHolder inflates the matching
 * layout and looks up its child views by id, and onBindViewHolder fills either the ad view or the
 * node row. Node rows show a check mark against selectedNodeId, and clicks pass through
 * NodeClickListener to itemClickListener.
 */
package app.nodes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.api.ListNode;
import app.util.NodeDiffCallback;
import app.util.RoundedOutlineProvider;

import com.google.android.gms.ads.nativead.NativeAd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.velnetix.vpn.R;

import databinding.ItemListNodeBinding;
import databinding.ItemNativeAdBinding;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;


import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class NodeAdapter extends ListAdapter<ListNode, RecyclerView.ViewHolder> {

    /**
     * Called with the position and the node when a row other than the selected one is clicked
     * while the network is connected. While it is null, clicks do nothing.
     */
    public Function2<? super Integer, ? super ListNode, Unit> itemClickListener;
    /**
     * nodeCode of the chosen server. While it is null, check icons are not set, so a recycled row
     * keeps the icon from its previous binding.
     */
    public Integer selectedNodeId;

    public NodeAdapter(Integer selectedNodeId) {
        // NodeDiffCallback decides which items changed when a new list is submitted.
        super(new NodeDiffCallback());
        this.selectedNodeId = selectedNodeId;
    }

    @Override
    public final int getItemViewType(int position) {
        // These numbers must match the branches in onCreateViewHolder: 0 inflates the ad layout
        // and any other value inflates the node layout.
        return getCurrentList().get(position).isAd ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final ListNode item = getItem(i);
        // An ad item with no NativeAd leaves the holder showing whatever it was last bound to.
        if (holder instanceof AdViewHolder) {
            NativeAd nativeAd = item.nativeAd;
            if (nativeAd != null) {
                AdViewHolder adHolder = (AdViewHolder) holder;
                NativeAdView adView = adHolder.binding.root;
                Intrinsics.checkNotNullExpressionValue(adView, "binding.root");
                // Each asset view is registered with NativeAdView before setNativeAd, so the ads
                // library knows which view shows which asset.
                adView.setHeadlineView(adHolder.binding.adHeadline);
                adView.setBodyView(adHolder.binding.adBody);
                adView.setIconView(adHolder.binding.adAppIcon);
                adView.setCallToActionView(adHolder.binding.adCallToAction);
                adHolder.binding.adHeadline.setText(nativeAd.headline());
                if (nativeAd.body() == null) {
                    // INVISIBLE keeps the body's space in the layout, while a missing icon below
                    // uses GONE and collapses.
                    adHolder.binding.adBody.setVisibility(View.INVISIBLE);
                } else {
                    adHolder.binding.adBody.setVisibility(View.VISIBLE);
                    adHolder.binding.adBody.setText(nativeAd.body());
                }
                if (nativeAd.icon() == null) {
                    adHolder.binding.adAppIcon.setVisibility(View.GONE);
                } else {
                    ImageView iconView = adHolder.binding.adAppIcon;
                    NativeAd.Image icon = nativeAd.icon();
                    iconView.setImageDrawable(icon != null ? icon.drawable : null);
                    View iconContainer = adHolder.binding.adAppIcon;
                    Context context = adHolder.context;
                    Intrinsics.checkNotNullParameter(context, "context");
                    // Converts 10 dp to pixels with a 0.5 rounding offset, kept as a float. At
                    // density 2.0 this gives 10 * 2.0 + 0.5 = 20.5 px.
                    float radius = 10 * context.getResources().getDisplayMetrics().density + 0.5f;
                    iconContainer.setOutlineProvider(new RoundedOutlineProvider(radius));
                    // Without clipping, the drawable would ignore the rounded outline and draw
                    // square corners.
                    adHolder.binding.adAppIcon.setClipToOutline(true);
                    adHolder.binding.adAppIcon.setVisibility(View.VISIBLE);
                }
                if (nativeAd.callToAction() == null) {
                    adHolder.binding.adCallToAction.setVisibility(View.INVISIBLE);
                } else {
                    adHolder.binding.adCallToAction.setVisibility(View.VISIBLE);
                    adHolder.binding.adCallToAction.setText(nativeAd.callToAction());
                }
                // Called only after every asset view has been filled in and registered.
                adView.setNativeAd(nativeAd);
            }
        } else if (holder instanceof NodeViewHolder) {
            // A new listener is made on each bind and captures this bind-time position and item.
            holder.itemView.setOnClickListener(new NodeClickListener(holder, this, i, item));
            // Position 0 always shows the fixed default icon and the fast-server label, whatever
            // the node's own name.
            if (i == 0) {
                NodeViewHolder nodeHolder = (NodeViewHolder) holder;
                nodeHolder.binding.listNodeIcon.setImageResource(R.drawable.icon_list_node_default);
                nodeHolder.binding.listNodeName.setText(nodeHolder.context.getString(R.string.fast_server));
            } else {
                NodeViewHolder nodeHolder = (NodeViewHolder) holder;
                final ListNode item2 = item;
                Intrinsics.checkNotNullExpressionValue(item2, "item");
                String nodeName = item2.nodeName;
                nodeHolder.binding.listNodeName.setText(nodeName);
                final String nodeRegion = item2.nodeRegion;
                ((RequestBuilder)Glide.with(nodeHolder.binding.listNodeIcon).load(nodeRegion).circleCrop()).into(nodeHolder.binding.listNodeIcon);
            }
            // The row is checked when its nodeCode equals the selected id and unchecked otherwise.
            if (this.selectedNodeId != null) {
                Number selected = this.selectedNodeId;
                if (item.nodeCode == selected.intValue()) {
                    ((NodeViewHolder) holder).binding.listNodeCheck.setImageResource(R.drawable.icon_list_node_check);
                } else {
                    ((NodeViewHolder) holder).binding.listNodeCheck.setImageResource(R.drawable.icon_list_node_uncheck);
                }
            }
        }
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (i == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_native_ad, viewGroup, false);
            // i2 tracks the id being looked up, so the exception below names the first view that
            // is missing.
            int i2 = R.id.ad_app_icon;
            ImageView appIconView = ViewBindings.findChildViewById(view, R.id.ad_app_icon);
            if (appIconView != null) {
                i2 = R.id.ad_body;
                TextView bodyView = ViewBindings.findChildViewById(view, R.id.ad_body);
                if (bodyView != null) {
                    i2 = R.id.ad_call_to_action;
                    TextView callToActionView = ViewBindings.findChildViewById(view, R.id.ad_call_to_action);
                    if (callToActionView != null) {
                        i2 = R.id.ad_headline;
                        TextView headlineView = ViewBindings.findChildViewById(view, R.id.ad_headline);
                        if (headlineView != null) {
                            // The root of item_native_ad must be a NativeAdView, or this cast
                            // fails.
                            NativeAdView nativeAdView = (NativeAdView) view;
                            ItemNativeAdBinding binding = new ItemNativeAdBinding(nativeAdView, appIconView, bodyView, callToActionView, headlineView);
                            Context context = viewGroup.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                            return new AdViewHolder(context, binding);
                        }
                    }
                }
            }
            // Reached only when a lookup returned null. The message gives the resource name of
            // that id.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_node, viewGroup, false);
            // Same pattern as the ad branch: i3 tracks the current id for the error message.
            int i3 = R.id.list_node_check;
            ImageView checkView = ViewBindings.findChildViewById(view, R.id.list_node_check);
            if (checkView != null) {
                i3 = R.id.list_node_icon;
                ImageView iconView = ViewBindings.findChildViewById(view, R.id.list_node_icon);
                if (iconView != null) {
                    i3 = R.id.list_node_name;
                    TextView nameView = ViewBindings.findChildViewById(view, R.id.list_node_name);
                    if (nameView != null) {
                        // The root of item_list_node must be a RelativeLayout.
                        RelativeLayout layout = (RelativeLayout) view;
                        ItemListNodeBinding binding2 = new ItemListNodeBinding(layout, checkView, iconView, nameView);
                        Context context2 = viewGroup.getContext();
                        Intrinsics.checkNotNullExpressionValue(context2, "parent.context");
                        return new NodeViewHolder(context2, binding2);
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i3)));
        }
    }

    @Override
    public final void submitList(List<ListNode> list) {
        // Submitting a fresh copy each time means that resubmitting the same mutated list still
        // runs a diff, because ListAdapter ignores a list identical to its current one. Null
        // clears the list.
        super.submitList(list != null ? new ArrayList(list) : null);
    }

    /**
     * Holder for a node row. It keeps the parent context for string lookups.
     */
    public static final class NodeViewHolder extends RecyclerView.ViewHolder {
        public final Context context;
        public final ItemListNodeBinding binding;

        public NodeViewHolder(Context context, ItemListNodeBinding binding) {
            super(binding.root);
            this.context = context;
            this.binding = binding;
        }
    }

    /**
     * Holder for an ad row. Its context supplies the display density for the icon corner radius.
     */
    public static final class AdViewHolder extends RecyclerView.ViewHolder {
        public final Context context;
        public final ItemNativeAdBinding binding;

        public AdViewHolder(Context context, ItemNativeAdBinding binding) {
            super(binding.root);
            this.context = context;
            this.binding = binding;
        }
    }
}
