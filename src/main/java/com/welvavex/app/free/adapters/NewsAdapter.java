/*
 * Shows news list items as cards in a RecyclerView with a single view type. setNewsItems copies a
 * new list in and redraws all rows, and onCreateViewHolder inflates a card for that type.
 * bindNewsItem fills the card with the title, excerpt, author and date, a header image fetched
 * through Glide, and a category label. Tapping a card opens the news detail screen for the bound
 * id, with shared-element transitions when the card's context is an Activity.
 */
package com.welvavex.app.free.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welvavex.app.free.NewsDetailIntents;
import com.welvavex.app.free.R;
import com.welvavex.app.free.images.ContextImageLoader;
import com.welvavex.app.free.util.AppUtils;
import com.welvavex.app.free.models.NewsListItem;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = NewsAdapter.class.getSimpleName();

    /**
     * Set by the constructor and afterwards only cleared and refilled by setNewsItems.
     */
    private List<NewsListItem> newsItems;


    public NewsAdapter() {
        super();
        newsItems = new LinkedList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The default branch returns null, but getItemViewType returns VIEW_TYPE_ITEM for every
        // position, so only the first branch is taken.
        switch (viewType) {

            case VIEW_TYPE_ITEM:
                View view = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.news_list_row, parent, false);
                holder = new NewsViewHolder(view);
                break;

            default:
                holder = null;
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_ITEM:
                bindNewsItem((NewsViewHolder) holder, position);
                break;
        }
    }

    private void bindNewsItem(final NewsViewHolder holder, int position) {
        final NewsListItem listItem = newsItems.get(position);
        // Stored on the holder so the click listener reads the id of whatever row the holder shows
        // when it is tapped.
        holder.newsId = listItem.id;

        // The title is parsed as HTML, so its entities and tags render as formatted text rather
        // than raw markup.
        holder.titleView.setText(Html.fromHtml(listItem.title));
        // The ellipsis is added to every excerpt, whatever its length.
        holder.excerptView.setText(String.format("%s...", listItem.excerpt));

        holder.itemView.setOnClickListener(view -> {

            Intent detailIntent = NewsDetailIntents.createNewsIntent(holder.newsId);

            // Scene transitions need an Activity; from any other context, the detail screen starts
            // without shared elements.
            if (view.getContext() instanceof Activity) {
                // Each Pair ties a card view to a transition name, which the started activity uses
                // to match its own views for the animation.
                Pair<View, String> heroImagePair =
                        new Pair<>(holder.headerImageView, "headerImage");
                Pair<View, String> titlePair =
                        new Pair<>(holder.titleView, "title");
                Pair<View, String> authorPair =
                        new Pair<>(holder.authorDateView, "author");
                ActivityOptionsCompat options = ActivityOptionsCompat
                        .makeSceneTransitionAnimation((Activity) view.getContext(),
                                heroImagePair, titlePair, authorPair);
                view.getContext().startActivity(detailIntent, options.toBundle());
            } else {
                view.getContext().startActivity(detailIntent);
            }

        });

        String formattedDate = AppUtils.formatLongDate(listItem.timestamp);

        // The header image id is passed as a string to ContextImageLoader, which Glide uses as the
        // loader for this request. DiskCacheStrategy.ALL keeps both the source and the resized
        // result on disk, and crossFade fades the image in.
        Glide
                .with(holder.headerImageView.getContext())
                .using(new ContextImageLoader(holder.itemView.getContext()))
                .load(String.valueOf(listItem.headerImageId))
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.headerImageView);

        holder.authorDateView.setText(String.format("%s - %s", listItem.author, formattedDate));

        // Known category codes get a fixed label, so category 824 shows PHONES; every other code
        // shows GENERAL.
        switch (listItem.category) {
            case 722:
                holder.labelView.setText("FIRMWARE");
                break;
            case 723:
                holder.labelView.setText("REVIEWS");
                break;
            case 824:
                holder.labelView.setText("PHONES");
                break;
            case 825:
                holder.labelView.setText("TABLETS");
                break;
            case 1294:
                holder.labelView.setText("WATCHES");
                break;
            default:
                holder.labelView.setText("GENERAL");
        }

    }

    /**
     * The only view type this adapter produces.
     */
    private static final int VIEW_TYPE_ITEM = 111;

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return newsItems.size();
    }


    /**
     * Copies the elements, so later changes to the caller's list are not seen;
     * notifyDataSetChanged then redraws every row.
     */
    public void setNewsItems(List<NewsListItem> items) {
        if (this.newsItems == null) {
            newsItems = new ArrayList<>();
        }
        newsItems.clear();
        newsItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    private static class NewsViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        final TextView excerptView;
        final TextView labelView;
        final TextView authorDateView;
        final ImageView headerImageView;
        public int newsId;

        NewsViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.txtTitle);
            excerptView = (TextView) view.findViewById(R.id.txtText);
            labelView = (TextView) view.findViewById(R.id.txtLabel);
            authorDateView = (TextView) view.findViewById(R.id.txtAuthorDate);
            headerImageView = (ImageView) view.findViewById(R.id.headerImage);
        }
    }

}
