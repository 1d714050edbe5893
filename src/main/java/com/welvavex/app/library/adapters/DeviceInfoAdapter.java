/*
 * Shows device details as two-column label/value rows in a RecyclerView by building on
 * SectionAdapter. Callers add rows with addItem, which appends to the shared items list and
 * notifies an insert. Every data position reports view type 35, so the base class inflates
 * layoutRes and asks createInfoHolder for a DeviceInfoHolder. Binding fills the holder's two text
 * views from the matching InfoItem and hands any other view type back to SectionAdapter.
 */
package com.welvavex.app.library.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvavex.app.library.R;

import java.util.ArrayList;

public class DeviceInfoAdapter extends SectionAdapter<DeviceInfoAdapter.InfoItem> {

    public DeviceInfoAdapter(int layoutRes) {
        super(layoutRes);
    }

    @Override
    protected int getDataViewType(int position) {
        // The value 35 is below 10000, so SectionAdapter.onCreateViewHolder treats it as an item
        // row rather than a header.
        return 35;
    }

    public void addItem(String label, String value) {
        // The row is added at the end of the list, after any headers.
        appendItem(new InfoItem(label, value));
    }

    @Override
    protected RecyclerView.ViewHolder createInfoHolder(View view) {
        return new DeviceInfoHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder createSectionHolder(ViewGroup parent, int headerId) {
        return null;
    }

    @Override
    protected void bindItemHolder(RecyclerView.ViewHolder holder, int position) {
        // ignored
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeviceInfoHolder h = (DeviceInfoHolder) holder;
        final View itemView = holder.itemView;

        switch (getItemViewType(position)) {
            case 35:
                // toDataIndex subtracts the header count, so with no headers, adapter position 3
                // reads items.get(3).
                InfoItem item = items.get(toDataIndex(position));
                h.nameView.setText(item.label);
                h.propView.setText(item.value);
                break;
            default:
                super.onBindViewHolder(holder, position);
                break;
        }
    }

    public ArrayList<InfoItem> getItems() {
        // Returns the backing list itself, so changing it directly sends no change notification to
        // the RecyclerView.
        return this.items;
    }

    public class DeviceInfoHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView propView;

        public DeviceInfoHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder, and recycled holders reuse them on later
            // binds.
            nameView = (TextView) itemView.findViewById(R.id.device_info_name);
            propView = (TextView) itemView.findViewById(R.id.device_info_prop);
        }
    }

    public static class InfoItem {
        public String label;
        public String value;

        InfoItem(String label, String value) {
            this.label = label;
            this.value = value;
        }
    }
}
