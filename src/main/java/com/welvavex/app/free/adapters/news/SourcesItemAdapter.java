/*
 * Adapter delegate for GalleryItem objects, chosen by runtime class. It shows their thumbnails in
 * a sources widget that is the root of item_sources. Each bind empties the widget before adding
 * the item's thumbs.
 */
package com.welvavex.app.free.adapters.news;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvavex.app.free.R;
import com.welvavex.app.free.ui.model.ContentItem;
import com.welvavex.app.free.ui.model.GalleryItem;
import com.welvavex.app.free.ui.widgets.SamSourcesView;

import java.util.List;

public class SourcesItemAdapter extends com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate {

    @Override
    protected boolean isForViewType(@NonNull Object item, @NonNull List items, int position) {
        return isSourcesItem((ContentItem) item, items, position);
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return inflateViewHolder(parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull Object item, @NonNull RecyclerView.ViewHolder holder, @NonNull List payloads) {
        // This cast is valid only because isSourcesItem claims nothing but GalleryItem instances.
        bindSources((GalleryItem) item, (SourcesViewHolder) holder, payloads);
    }

    protected boolean isSourcesItem(@NonNull ContentItem item, @NonNull List<ContentItem> items, int position) {
        return item instanceof GalleryItem;
    }

    @NonNull
    protected SourcesViewHolder inflateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sources, parent, false);
        return new SourcesViewHolder(view);
    }

    protected void bindSources(@NonNull GalleryItem item, @NonNull SourcesViewHolder holder, @NonNull List<Object> payloads) {
        // Holders are reused for different items, so old source views are removed first; otherwise
        // thumbnails would pile up across binds.
        holder.sourcesView.clearViews();
        holder.sourcesView.addSources(item.getThumbs());
    }

    static class SourcesViewHolder extends RecyclerView.ViewHolder {
        final SamSourcesView sourcesView;

        SourcesViewHolder(View view) {
            super(view);
            // The whole inflated view is cast, so item_sources must have the sources widget as its
            // root.
            sourcesView = (SamSourcesView) view;
        }
    }

}
