/*
 * Adapter delegate that claims list items which are Comment objects and shows them through a
 * data-bound item_comment layout. The list adapter asks isForViewType for each position.
 * onCreateViewHolder then inflates one binding per holder, and onBindViewHolder pushes each
 * comment into that binding.
 */
package com.welvavex.app.free.adapters.news;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welvavex.app.free.R;
import com.welvavex.app.free.models.Comment;
import com.welvavex.app.free.ui.model.ContentItem;

import java.util.List;

public class CommentItemAdapter extends com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate {

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        public CommentViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Object comment) {
            // 2 is the binding variable id the comment is assigned to
            binding.setVariable(2, comment);
            // Applies the new value at once rather than on the next frame, so a reused row does
            // not briefly show the previous comment.
            binding.executePendingBindings();
        }
    }

    @Override
    protected boolean isForViewType(@NonNull Object item, @NonNull List items, int position) {
        // Every element is cast to ContentItem first, so a list element of any other type throws
        // here.
        return isCommentItem((ContentItem) item, items, position);
    }

    protected boolean isCommentItem(@NonNull ContentItem item, @NonNull List<ContentItem> items, int position) {
        return item instanceof Comment;
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return inflateViewHolder(parent);
    }

    @NonNull
    protected CommentViewHolder inflateViewHolder(@NonNull ViewGroup parent) {
        // Inflate the binding and wrap it in a view holder
        ViewDataBinding binding = android.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_comment, parent, false);
        return new CommentViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull Object item, @NonNull RecyclerView.ViewHolder holder, @NonNull List payloads) {
        // Payloads are passed along but bindComment ignores them, so partial updates rebind the
        // whole comment.
        bindComment((Comment) item, (CommentViewHolder) holder, payloads);
    }

    protected void bindComment(@NonNull Comment comment, @NonNull CommentViewHolder holder, @NonNull List<Object> payloads) {
        holder.bind(comment);
    }


}
