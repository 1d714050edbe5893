/*
 * Binds Firmware items through data binding. onCreateViewHolder inflates the row into a generated
 * binding kept by the holder, and onBindViewHolder hands the firmware to it. Clicks report the
 * view type and current adapter position to the listener.
 */
package com.welvavex.app.free.adapters.delegates;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welvavex.app.free.R;
import com.welvavex.app.free.adapters.SortedItemsAdapter;
import com.welvavex.app.free.databinding.ItemSearchFirmwareResultBinding;
import com.welvavex.app.free.models.Firmware;

import java.util.List;

public class FirmwareDelegate extends com.hannesdorfmann.adapterdelegates3.AdapterDelegate<List<Firmware>> {
    private final SortedItemsAdapter.OnItemClickListener listener;
    private int viewType;

    public FirmwareDelegate(int viewType, SortedItemsAdapter.OnItemClickListener listener) {
        this.viewType = viewType;
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull List<Firmware> items, int position) {
        // Returns false past the end of the list and for entries that are not Firmware.
        return items.size() > position && items.get(position) instanceof Firmware;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflating through DataBindingUtil yields the binding object, whose root becomes the
        // holder's itemView.
        ItemSearchFirmwareResultBinding binding = android.databinding.DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.item_search_firmware_result, parent, false);


        return new FirmwareViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<Firmware> items, int position,
                                    @NonNull RecyclerView.ViewHolder viewHolder,
                                    @NonNull List<Object> payloads) {
        Firmware firmware = items.get(position);

        FirmwareViewHolder holder = (FirmwareViewHolder) viewHolder;
        holder.binding.setFirmware(firmware);
        // Applies the new firmware to the views immediately instead of at the next frame, which
        // avoids a recycled row briefly showing stale data.
        holder.binding.executePendingBindings();

        holder.itemView.setOnClickListener(view -> {
            // With a null listener, taps are ignored.
            if (listener != null) {
                listener.onItemClicked(viewType, viewHolder.getAdapterPosition());
            }
        });
    }

    private static class FirmwareViewHolder extends RecyclerView.ViewHolder {
        final ItemSearchFirmwareResultBinding binding;

        FirmwareViewHolder(ItemSearchFirmwareResultBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
