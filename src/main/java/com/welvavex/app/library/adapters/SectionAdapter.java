package com.welvavex.app.library.adapters;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * General adapter that keeps track of sections and holders for section headers
 */
public abstract class SectionAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The data items to back this adapter
     */
    protected ArrayList<T> items = new ArrayList<>();

    /**
     * Header ids, keyed by their adapter position.
     */
    private SparseArray<Integer> headers = new SparseArray<>();

    /**
     * The resource for the layout of a single item
     */
    protected int layoutRes;

    /**
     * @return If supporting multiple view types, return the type of the item in the specified position. The data index is given.
     */
    protected abstract int getDataViewType(int dataIndex);

    public SectionAdapter(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    /**
     * Creates the holder for a data item from the inflated item layout.
     */
    protected abstract RecyclerView.ViewHolder createInfoHolder(View v);


    /**
     * Creates the holder for the header with the given id.
     */
    protected abstract RecyclerView.ViewHolder createSectionHolder(ViewGroup parent, int headerId);

    /**
     * Adds at the end of the data list, which follows all headers in adapter order.
     */
    protected void appendItem(T data) {
        insertItem(data, items.size(), true);
    }

    protected void insertItem(T data, int index, boolean notify) {
        if (notify) {
            // Notification comes before the add; the inserted adapter position is header count
            // plus data index, e.g. 2 headers and index 3 give position 5.
            notifyItemInserted(headers.size() + index);
        }
        items.add(index, data);
    }

    @Override
    public int getItemViewType(int position) {
        // Headers occupy adapter positions 0..headers.size()-1, ahead of all data rows.
        if (position < headers.size()) {
            // Header view types are offset by 10000 so they never collide with data types below
            // 10000; position 2 gives type 10002.
            return position + 10000;
        }
        return getDataViewType(toDataIndex(position));
    }

    @Override
    public long getItemId(int position) {
        // Header ids come from the stored Integer's hash, which equals its int value.
        if (position < headers.size()) {
            return headers.get(position).hashCode();
        }
        // Indexes items with the raw adapter position, not toDataIndex, so with headers present it
        // returns a different item's hash and positions past items.size() fall through to the
        // default id.
        if (position < items.size()) {
            return items.get(position).hashCode();
        }
        return super.getItemId(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only 0..9999 are data types; negative types reach no branch and yield a null holder.
        if (viewType < 10000 && viewType >= 0) {
            /*
             * This is an item holder, so forward creation from the implementation
             */
            final View v = LayoutInflater.from(parent.getContext()).
                inflate(layoutRes, parent, false);
            return createInfoHolder(v);
        } else if (viewType >= 10000) {
            /* This is a header holder, so forward the creation from the abstract method */
            return createSectionHolder(parent, headers.get(viewType - 10000));
        }

        return null;
    }

    @Override
    public int getItemCount() {
        // Total rows are headers plus data items; zero of each gives an empty list.
        return headers.size() + items.size();
    }

    protected abstract void bindItemHolder(RecyclerView.ViewHolder holder, int dataIndex);

    /**
     * Inverse of the header offset: position 5 with 2 headers maps to data index 3.
     */
    protected int toDataIndex(int position) {
        return position - headers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final View v = holder.itemView;
        // Every view type takes the default branch, so subclasses override this to bind their own
        // types.
        switch (getItemViewType(position)) {
            default:
                bindItemHolder(holder, position);
                // Under a staggered grid every bound row spans all columns; other layout managers
                // are left untouched.
                if (v.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                    StaggeredGridLayoutManager.LayoutParams layoutParams =
                        (StaggeredGridLayoutManager.LayoutParams) v.getLayoutParams();

                    layoutParams.setFullSpan(true);
                    // Reassigning the params asks the view to re-layout with the changed span.
                    v.setLayoutParams(layoutParams);
                }
                break;
        }
    }
}
