/*
 * Gives DiffUtil two list snapshots, held as passed. Items count as the same entry when equals
 * holds, and as unchanged in content when compareTo returns zero.
 */
package com.welvavex.app.free.util;

import android.support.v7.util.DiffUtil;

import java.util.List;

public class ListDiffCallback<T extends Comparable<T>> extends DiffUtil.Callback {

    private final List<T> oldItems;
    private final List<T> newItems;

    public ListDiffCallback(List<T> oldItems, List<T> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // The identity check relies on T's equals, so that equals has to recognise an item across
        // both lists.
        return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        final T oldItem = oldItems.get(oldItemPosition);
        final T newItem = newItems.get(newItemPosition);
        // The content check relies on compareTo returning 0 for items whose displayed data is
        // unchanged.
        return oldItem.compareTo(newItem) == 0;
    }

}
