/*
 * Adapter delegate for TEXT content items, which renders the item's text in the widget that forms
 * the root of news_text. The type check reads the element at the given position from the list. It
 * rejects positions past the end of the list.
 */
package com.welvavex.app.free.adapters.news;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvavex.app.free.R;
import com.welvavex.app.free.ui.model.ContentItem;
import com.welvavex.app.free.ui.model.ContentItemKinds;
import com.welvavex.app.free.ui.widgets.SamTextView;

import java.util.List;

public class TextItemAdapter extends com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate {

    @Override
    protected boolean isForViewType(@NonNull Object item, @NonNull List items, int position) {
        // Every element is cast to ContentItem before the check, so other element types throw.
        return isTextItem((ContentItem) item, items, position);
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return inflateViewHolder(parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull Object item, @NonNull RecyclerView.ViewHolder holder, @NonNull List payloads) {
        bindText((ContentItem) item, (TextViewHolder) holder, payloads);
    }

    protected boolean isTextItem(@NonNull ContentItem item, @NonNull List<ContentItem> items, int position) {
        // With 2 items, position 5 returns false instead of throwing from get.
        return items.size() > position && items.get(position).getType() == ContentItemKinds.Kind.TEXT;
    }


    @NonNull
    protected TextViewHolder inflateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_text, parent, false);
        return new TextViewHolder(view);
    }

    protected void bindText(@NonNull ContentItem item, @NonNull TextViewHolder holder, @NonNull List<Object> payloads) {
        // SPANNABLE makes the TextView keep its text as a Spannable, so spans can be added or
        // changed after it is set.
        holder.textView.setText(item.getText(), TextView.BufferType.SPANNABLE);
    }

    static class TextViewHolder extends RecyclerView.ViewHolder {
        final SamTextView textView;

        TextViewHolder(View view) {
            super(view);
            // The whole inflated view is cast, so news_text must have the text widget as its root.
            textView = (SamTextView) view;
        }
    }

}
