/*
 * Shows SearchSuggestion entries as a single title line in a mixed-type list. The delegate is
 * generic over the list element type and picks positions by instanceof, so it can share an adapter
 * with other delegates. Clicks report its view type and the current adapter position.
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
import com.welvavex.app.free.models.SearchSuggestion;

import java.util.List;

public class SearchSuggestionDelegate<T> extends com.hannesdorfmann.adapterdelegates3.AdapterDelegate<List<T>> {
    private final int viewType;
    private final SortedItemsAdapter.OnItemClickListener listener;

    public SearchSuggestionDelegate(int viewType, SortedItemsAdapter.OnItemClickListener listener) {
        this.viewType = viewType;
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull List<T> items, int position) {
        // Returns false for positions past the end and for entries of any other type, leaving them
        // for another delegate to claim.
        return items.size() > position && items.get(position) instanceof SearchSuggestion;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_news_suggestion, parent, false);
        return new SearchSuggestionViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<T> items, int position,
                                    @NonNull RecyclerView.ViewHolder viewHolder,
                                    @NonNull List<Object> payloads) {
        SearchSuggestionViewHolder holder = (SearchSuggestionViewHolder) viewHolder;
        // The cast matches isForViewType's check, which the adapter runs before binding.
        SearchSuggestion suggestion = (SearchSuggestion) items.get(position);
        holder.titleView.setText(suggestion.getSuggestion());
        // With a null listener the row still takes clicks, but nothing is reported.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClicked(viewType, viewHolder.getAdapterPosition());
            }
        });
    }

    private static class SearchSuggestionViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;

        SearchSuggestionViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title);
        }
    }
}
