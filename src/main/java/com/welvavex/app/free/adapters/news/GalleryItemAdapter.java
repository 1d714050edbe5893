/*
 * Adapter delegate for content items of kind GALLERY. It inflates news_gallery and caches the grid
 * widget found in it by id. Each bind hands the grid the item's URL list and sets it expanded.
 */
package com.welvavex.app.free.adapters.news;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvavex.app.free.R;
import com.welvavex.app.free.ui.model.ContentItem;
import com.welvavex.app.free.ui.model.ContentItemKinds;
import com.welvavex.app.free.ui.widgets.SamGalleryGridView;

import java.util.List;

public class GalleryItemAdapter extends com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate {

    @Override
    protected boolean isForViewType(@NonNull Object item, @NonNull List items, int position) {
        // Matches on the item's own kind, not on its position in the list; an element that is not
        // a ContentItem fails the cast.
        return isGalleryItem((ContentItem) item, items, position);
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return inflateViewHolder(parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull Object item, @NonNull RecyclerView.ViewHolder holder, @NonNull List payloads) {
        bindGallery((ContentItem) item, (GalleryViewHolder) holder, payloads);
    }

    protected boolean isGalleryItem(@NonNull ContentItem item, @NonNull List<ContentItem> items, int position) {
        return item.getType() == ContentItemKinds.Kind.GALLERY;
    }


    @NonNull
    protected GalleryViewHolder inflateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_gallery, parent, false);
        return new GalleryViewHolder(view);
    }

    protected void bindGallery(@NonNull ContentItem item, @NonNull GalleryViewHolder holder, @NonNull List<Object> payloads) {
        // Images are set on every bind because a holder is reused for different items.
        holder.gridView.setImages(item.getUrls());
        holder.gridView.setExpanded(true);
    }

    static class GalleryViewHolder extends RecyclerView.ViewHolder {
        final SamGalleryGridView gridView;

        GalleryViewHolder(View view) {
            super(view);
            // Looked up once per holder so binds skip the search; the view with id gridView must
            // be this widget type for the cast to succeed.
            gridView = (SamGalleryGridView) view.findViewById(R.id.gridView);
        }
    }

}
