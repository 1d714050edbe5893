/*
 * Renders list positions holding a Country as a search-result row showing the country name and
 * product code. Clicks are forwarded to the listener with this delegate's view type and the
 * holder's current adapter position.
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
import com.welvavex.app.free.models.Country;

import java.util.List;

public class CountryDelegate<T> extends com.hannesdorfmann.adapterdelegates3.AdapterDelegate<List<T>> {
    private final int viewType;
    private SortedItemsAdapter.OnItemClickListener listener;

    public CountryDelegate(int viewType, SortedItemsAdapter.OnItemClickListener listener) {
        this.viewType = viewType;
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull List<T> items, int position) {
        // Returns false for out-of-range positions instead of throwing. Being generic, the
        // delegate can sit in an adapter whose list mixes item types.
        return items.size() > position && items.get(position) instanceof Country;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_search_result_item, parent, false);
        return new CountryViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<T> items, int position,
                                    @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {
        CountryViewHolder viewHolder = (CountryViewHolder) holder;
        // The cast holds because the adapter binds a position here only after isForViewType
        // returned true for it.
        Country country = (Country) items.get(position);
        viewHolder.nameView.setText(country.getCountry());
        viewHolder.modelView.setText(country.getProductCode());
        // The position is read at click time rather than captured from the bind, so it stays
        // correct after items are inserted or removed. It can be NO_POSITION if the holder has
        // been detached.
        viewHolder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClicked(viewType, holder.getAdapterPosition());
            }
        });
    }

    private static class CountryViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView modelView;

        CountryViewHolder(View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(R.id.model_name);
            this.modelView = (TextView) itemView.findViewById(R.id.model_model);
        }
    }
}
