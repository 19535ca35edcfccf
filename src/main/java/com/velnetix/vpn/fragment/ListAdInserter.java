package com.velnetix.vpn.fragment;

import app.api.ListNode;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.gms.ads.nativead.NativeAd;

import app.nodes.NodeAdapter;

/**
 * A Lambda subclass used as a callback for handling single NativeAd loading.
 * It inserts the loaded ad into the list at position 5, or at the end of shorter lists.
 */
public final class ListAdInserter extends Lambda<Unit> implements Function1<NativeAd, Unit> {
    public final List<ListNode> items;
    public final ListFragment fragment;

    public ListAdInserter(List<ListNode> items, ListFragment fragment) {
        super(1);
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(NativeAd ref) {
        int pos;
        if (items.size() >= 5) {
            pos = 5; // Insert ad at position 5 if list size is >= 5
        } else {
            pos = items.size(); // Otherwise, insert at the end
        }
        // Index 5 puts the ad after the first five items, and an empty list gets it at index 0.
        // The list passed in is changed in place and then handed to the adapter.
        items.add(pos, new ListNode(true, ref, 65535));
        // Update the adapter
        NodeAdapter adapter = fragment.adapter;
        // adapter must be set before an ad arrives, or this throws.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        adapter.submitList(items);
        return Unit.INSTANCE;
    }
}
