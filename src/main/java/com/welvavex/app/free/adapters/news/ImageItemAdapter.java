/*
 * Adapter delegate for IMAGE content items. It inflates news_image, whose root view is the image
 * widget itself, and on each bind passes the item's text to that widget's loadImage. The type
 * check reads the element at the given position rather than the item argument.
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
import com.welvavex.app.free.ui.widgets.SamImageView;

import java.util.List;

public class ImageItemAdapter extends com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate {

    @Override
    protected boolean isForViewType(@NonNull Object item, @NonNull List items, int position) {
        return isImageItem((ContentItem) item, items, position);
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return inflateViewHolder(parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull Object item, @NonNull RecyclerView.ViewHolder holder, @NonNull List payloads) {
        bindImage((ContentItem) item, (ImageViewHolder) holder, payloads);
    }

    protected boolean isImageItem(@NonNull ContentItem item, @NonNull List<ContentItem> items, int position) {
        // A position at or past the list size yields false instead of an exception; with 3 items,
        // position 3 is not claimed.
        return items.size() > position && items.get(position).getType() == ContentItemKinds.Kind.IMAGE;
    }


    @NonNull
    protected ImageViewHolder inflateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_image, parent, false);
        return new ImageViewHolder(view);
    }

    protected void bindImage(@NonNull ContentItem item, @NonNull ImageViewHolder holder, @NonNull List<Object> payloads) {
        // The item's text is the value handed to loadImage; payloads are not consulted.
        holder.imageView.loadImage(item.getText());
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        public final SamImageView imageView;

        public ImageViewHolder(View view) {
            super(view);
            // The whole inflated view is cast, so news_image must have the image widget as its
            // root.
            imageView = (SamImageView) view;
        }
    }

}
