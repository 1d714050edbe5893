package com.welvavex.app.free.adapters.delegates;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.g_2;
import com.bumptech.glide.load.b.b_2;
import com.welvavex.app.free.R;
import com.welvavex.app.free.adapters.SortedItemsAdapter;
import com.welvavex.app.free.utils.DateFormatter;
import com.welvavex.app.free.images.ContextImageLoader;
import com.welvavex.app.free.models.NewsListItem;

import java.util.List;

/**
 * Shows a news post with title, excerpt, date and header image, loaded through a loader that takes
 * a context.
 */
public class NewsDelegate extends com.e.a.c_2<List<NewsListItem>> {
    private int viewType;
    private final SortedItemsAdapter.OnItemMoveListener listener;

    public NewsDelegate(int viewType, SortedItemsAdapter.OnItemMoveListener listener) {
        this.viewType = viewType;
        this.listener = listener;
    }

    @Override
    public boolean a(@NonNull List<NewsListItem> items, int position) {
        return items.size() > position && items.get(position) instanceof NewsListItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder a(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_item, parent, false);
        return new NewsViewHolder(view);
    }

    @Override
    protected void a(@NonNull List<NewsListItem> items, int position,
                                    @NonNull RecyclerView.ViewHolder viewHolder,
                                    @NonNull List<Object> payloads) {
        NewsViewHolder holder = (NewsViewHolder) viewHolder;
        NewsListItem post = items.get(position);
        // Title and excerpt go through the same formatter as the timestamp; its overloads decide
        // how each value is turned into display text.
        holder.titleView.setText(DateFormatter.format(post.title));
        holder.subtitleView.setText(DateFormatter.format(post.excerpt));
        String timestampText = DateFormatter.format(post.timestamp);
        holder.dateView.setText(timestampText);
        // The image request is tied to the image view's context, and the header image id is passed
        // as a string key to the custom loader; all cache strategies are enabled, so repeated rows
        // reuse both the source and the resized image.
        g_2.b(holder.imageView.getContext())
                .a(new ContextImageLoader(viewHolder.itemView.getContext()))
                .a(String.valueOf(post.headerImageId))
                .c()
                .a(b_2.ALL)
                .a(holder.imageView);
        // The click reports the adapter position at click time, so the listener gets the current
        // row even after insertions above it.
        viewHolder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemMoved(viewType, viewHolder.getAdapterPosition());
            }
        });
    }

    private static class NewsViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final TextView subtitleView;
        final TextView dateView;
        final ImageView imageView;

        NewsViewHolder(View itemView) {
            super(itemView);
            this.titleView = (TextView) itemView.findViewById(R.id.title_search_result);
            this.subtitleView = (TextView) itemView.findViewById(R.id.subtitle_search_result);
            this.dateView = (TextView) itemView.findViewById(R.id.date_search_result);
            this.imageView = (ImageView) itemView.findViewById(R.id.image_search_result);
        }
    }
}
