/*
 * Click handler for one node row. When the device is offline it shows a short "no network" toast.
 * When online, it ignores a click on the node that is already selected, and otherwise passes the
 * bind-time position and item to the adapter's itemClickListener. The selection is read from the
 * adapter at click time, not when the listener was made, so a change to selectedNodeId after
 * binding still takes effect.
 */
package app.nodes;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ListNode;
import app.util.AppUtils;

import com.velnetix.vpn.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class NodeClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final NodeAdapter adapter;
    public final int position;
    public final ListNode item;

    public NodeClickListener(RecyclerView.ViewHolder holder, NodeAdapter adapter, int position, ListNode item) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder holder = this.holder;
        NodeAdapter adapter = this.adapter;
        int position = this.position;
        final ListNode item = this.item;
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Context context = holder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
        // Connectivity is checked first, so an offline tap never reaches the listener, even on a
        // different node.
        if (AppUtils.isNetworkConnected(context)) {
            Number selected = adapter.selectedNodeId;
            // A null selection means no node is selected yet, so any row's click goes on to the
            // listener.
            if (selected != null
                    && item.nodeCode == selected.intValue()) {
                return;
            }
            // This listener may still be null, in which case the click has no effect.
            Function2<? super Integer, ? super ListNode, Unit> listener = adapter.itemClickListener;
            if (listener != null) {
                // The position is the one captured at bind time and may be stale if the list has
                // changed since then.
                Integer integer = position;
                final ListNode item1 = item;
                Intrinsics.checkNotNullExpressionValue(item1, "item");
                listener.invoke(integer, item1);
            }
        } else {
            // The message text comes from the row's own context, not from the adapter.
            Toast.makeText(holder.itemView.getContext(), holder.itemView.getContext().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
        }
    }

}
