/*
 * Renders NewsListItem rows with the HTML title and excerpt, a long-form date and a header image
 * loaded with Glide through ContextImageLoader. Both original and transformed images are cached on
 * disk. Clicks go to the listener with the view type and current adapter position.
 */
package com.welvavex.app.free.adapters.delegates;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welvavex.app.free.R;
import com.welvavex.app.free.adapters.SortedItemsAdapter;
import com.welvavex.app.free.util.AppUtils;
import com.welvavex.app.free.images.ContextImageLoader;
import com.welvavex.app.free.models.NewsListItem;

import java.util.List;

public class NewsDelegate extends com.hannesdorfmann.adapterdelegates3.AdapterDelegate<List<NewsListItem>> {
    private int viewType;
    private final SortedItemsAdapter.OnItemClickListener listener;

    public NewsDelegate(int viewType, SortedItemsAdapter.OnItemClickListener listener) {
        this.viewType = viewType;
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull List<NewsListItem> items, int position) {
        return items.size() > position && items.get(position) instanceof NewsListItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_item, parent, false);
        return new NewsViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<NewsListItem> items, int position,
                                    @NonNull RecyclerView.ViewHolder viewHolder,
                                    @NonNull List<Object> payloads) {
        NewsViewHolder holder = (NewsViewHolder) viewHolder;
        NewsListItem post = items.get(position);
        // Title and excerpt hold HTML, which is rendered; the timestamp is shown as a long date.
        holder.titleView.setText(AppUtils.fromHtml(post.title));
        holder.subtitleView.setText(AppUtils.fromHtml(post.excerpt));
        String timestampText = AppUtils.formatLongDate(post.timestamp);
        holder.dateView.setText(timestampText);
        // Glide is tied to the image view's context, so the request follows that context's
        // lifecycle. String.valueOf turns headerImageId into the string model that
        // ContextImageLoader receives. Calling into() on a recycled view replaces any earlier
        // request for it.
        Glide.with(holder.imageView.getContext())
                .using(new ContextImageLoader(viewHolder.itemView.getContext()))
                .load(String.valueOf(post.headerImageId))
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageView);
        // getAdapterPosition is read when tapped, so the reported index reflects later list
        // changes.
        viewHolder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClicked(viewType, viewHolder.getAdapterPosition());
            }
        });
    }

    /**
     * Caches the four row views, looked up once per holder, so findViewById does not run on every
     * bind.
     */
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
