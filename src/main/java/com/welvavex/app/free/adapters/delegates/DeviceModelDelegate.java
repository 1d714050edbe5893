/*
 * Shows each DeviceModel position with its name and model, reusing the same row layout and view
 * IDs as the country rows. A click reports this delegate's view type and the row's adapter
 * position to the listener, which may be null.
 */
package com.welvavex.app.free.adapters.delegates;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvavex.app.free.R;
import com.welvavex.app.free.adapters.SortedItemsAdapter;
import com.welvavex.app.free.models.DeviceModel;

import java.util.List;

public class DeviceModelDelegate extends com.hannesdorfmann.adapterdelegates3.AdapterDelegate<List<DeviceModel>> {
    private final int viewType;
    private final SortedItemsAdapter.OnItemClickListener listener;

    public DeviceModelDelegate(int viewType, SortedItemsAdapter.OnItemClickListener listener) {
        this.viewType = viewType;
        this.listener = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<DeviceModel> items, int position) {
        // The size check guards positions past the end of the list, and the instanceof test also
        // rejects null entries.
        return items.size() > position && items.get(position) instanceof DeviceModel;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_search_result_item, parent, false);
        return new DeviceModelViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<DeviceModel> items, int position,
                                    @NonNull RecyclerView.ViewHolder viewHolder,
                                    @NonNull List<Object> payloads) {
        // The cast relies on this delegate's onCreateViewHolder having created the holder.
        DeviceModelViewHolder holder = (DeviceModelViewHolder) viewHolder;
        DeviceModel deviceModel = items.get(position);
        holder.nameView.setText(deviceModel.getName());
        holder.modelView.setText(deviceModel.getModel());
        // A new listener is set on every bind because holders are recycled. getAdapterPosition is
        // read at click time, so later inserts or removals do not shift the reported index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClicked(viewType, viewHolder.getAdapterPosition());
                }
            }
        });
    }

    private static class DeviceModelViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView modelView;

        DeviceModelViewHolder(View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(R.id.model_name);
            this.modelView = (TextView) itemView.findViewById(R.id.model_model);
        }
    }
}
