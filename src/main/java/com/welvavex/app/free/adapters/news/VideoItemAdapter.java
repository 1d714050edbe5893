/*
 * Adapter delegate for VIDEO content items. It inflates news_video, whose root is the video
 * widget, and on each bind passes the item's text to that widget's loadVideo. The type check uses
 * the item's own kind, not the list position.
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
import com.welvavex.app.free.ui.widgets.SamVideoView;

import java.util.List;

public class VideoItemAdapter extends com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate {

    @Override
    protected boolean isForViewType(@NonNull Object item, @NonNull List items, int position) {
        // The cast assumes every list element is a ContentItem and throws otherwise.
        return isVideoItem((ContentItem) item, items, position);
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return inflateViewHolder(parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull Object item, @NonNull RecyclerView.ViewHolder holder, @NonNull List payloads) {
        bindVideo((ContentItem) item, (VideoViewHolder) holder, payloads);
    }

    protected boolean isVideoItem(@NonNull ContentItem item, @NonNull List<ContentItem> items, int position) {
        return item.getType() == ContentItemKinds.Kind.VIDEO;
    }


    @NonNull
    protected VideoViewHolder inflateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_video, parent, false);
        return new VideoViewHolder(view);
    }

    protected void bindVideo(@NonNull ContentItem item, @NonNull VideoViewHolder holder, @NonNull List<Object> payloads) {
        // Payloads are ignored, so every bind, full or partial, loads again from the item's text.
        holder.videoView.loadVideo(item.getText());
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {
        final SamVideoView videoView;

        VideoViewHolder(View view) {
            super(view);
            // The whole inflated view is cast, so news_video must have the video widget as its
            // root.
            videoView = (SamVideoView) view;
        }
    }

}
