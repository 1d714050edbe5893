package com.welvavex.app.free.adapters;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter;
import com.welvavex.app.free.util.ListDiffCallback;
import com.welvavex.app.free.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Holds a list of comparable items and reports changes through DiffUtil instead of full refreshes.
 */
public class SortedItemsAdapter<T extends Comparable<T>> extends ListDelegationAdapter<List<T>> {

    private static final String TAG = SortedItemsAdapter.class.getSimpleName();

    private OnItemClickListener itemClickListener;

    private Comparator<T> comparator;

    public SortedItemsAdapter() {
        // The list lives in the inherited field items and must be non-null before any append or diff.
        items = new ArrayList<>();
    }

    public void appendItem(T item) {
        int pos = items.size();
        items.add(item);
        notifyItemInserted(pos);
    }

    public void insertSorted(T item) {
        Logger.logInfo(TAG, "insertSorted -> " + item);
        List<T> newItems = new ArrayList<T>(items);
        newItems.add(item);
        // Without a comparator the new item stays at the end.
        if (comparator != null) Collections.sort(newItems, comparator);
        // The diff is computed against the old contents, so it must run before items is overwritten.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback(items, newItems));
        items.clear();
        items.addAll(newItems);
        // Passing a copy of items makes the diff inside compare items with its own contents, so the
        // update that counts is the one dispatched next.
        setItems(new ArrayList<T>(items));
        diffResult.dispatchUpdatesTo(this);
    }

    public void clearItems() {
        int size = items.size();
        items.clear();
        // The old size is taken before clearing so the removed range is correct; an empty list
        // reports a zero-length range.
        notifyItemRangeRemoved(0, size);
    }

    public interface OnItemClickListener {
        void onItemClicked(int viewType, int position);
    }

    public SortedItemsAdapter(OnItemClickListener itemClickListener) {
        this();
        this.itemClickListener = itemClickListener;
    }

    // Replaces the items and dispatches the computed changes
    public void setItems(List<T> newItems) {
        Logger.logInfo(TAG, "setItems -> size: " + newItems.size());

        // The diff compares old and new items and must run before items changes; dispatch comes last
        // so observers see the final list.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback(items, newItems));
        items.clear();
        items.addAll(newItems);
        diffResult.dispatchUpdatesTo(this);
    }

    public void addDelegate(@NonNull AdapterDelegate<List<T>> delegate) {
        delegatesManager.addDelegate(delegate);
    }

    public void setComparator(Comparator<T> comparator) {
        this.comparator = comparator;
    }
}
