package app.util;

import androidx.recyclerview.widget.DiffUtil;

import app.api.ListNode;

import java.util.Objects;

/**
 * Tells the list adapter which rows are the same: an ad row by its ad, a node by its code.
 */
public final class NodeDiffCallback extends DiffUtil.ItemCallback<ListNode> {
    @Override
    public final boolean areItemsTheSame(ListNode oldItem, ListNode newItem) {
        return oldItem.isAd == newItem.isAd && oldItem.nativeAd == newItem.nativeAd && oldItem.nodeCode == newItem.nodeCode;
    }

    @Override
    public final boolean areContentsTheSame(ListNode oldItem, ListNode newItem) {
        return Objects.equals(oldItem.nodeName, newItem.nodeName) && Objects.equals(oldItem.nodeRegion, newItem.nodeRegion);
    }
}
