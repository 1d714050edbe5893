/*
 * Binds one comment row. setComment stores a Comment and sets a dirty bit. executeBindings then
 * writes the comment's author, time stamp and content into three text views and passes its level
 * to BindingAdapters.setIndentLevel, which sets the row's left padding. Only bind is offered, so
 * the row view must already carry the item_comment layout tag.
 */
package com.welvavex.app.free.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welvavex.app.free.models.Comment;

public class ItemCommentBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.TextView authorText;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.TextView timeStampText;
    // variables
    @Nullable
    private Comment comment;
    private long mDirtyFlags = -1L;

    public ItemCommentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Four slots: root 0, author 1, time stamp 2, content 3. No view is found by ID, so
        // sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
            this.rootLayout = (android.widget.FrameLayout) bindings[0];
            this.rootLayout.setTag(null);
            this.authorText = (android.widget.TextView) bindings[1];
            this.authorText.setTag(null);
            this.contentText = (android.widget.TextView) bindings[3];
            this.contentText.setTag(null);
            this.timeStampText = (android.widget.TextView) bindings[2];
            this.timeStampText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all-invalid bit; executeBindings accepts it through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Comment fields are not observed, so a changed level or content shows only after
        // setComment is called again.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 selects the comment variable, and other ids return false.
        if (2 == variableId) {
            setComment((Comment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setComment(@Nullable Comment Comment) {
        this.comment = Comment;
        synchronized(this) {
            // Bit 0x1 marks the comment as changed. It is set under the lock that executeBindings
            // uses to snapshot and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String commentTimeStamp = null;
        // A level of 0 is also what a null comment produces. setIndentLevel gives 0 the keyline
        // alone as left padding.
        int commentLevel = 0;
        java.lang.String commentContent = null;
        com.welvavex.app.free.models.Comment comment = this.comment;
        java.lang.String commentAuthor = null;

        // 0x3 covers the comment bit and the all-invalid bit. A null comment leaves the three
        // texts null and the level at 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (comment != null) {
                // read comment.content()
                commentContent = comment.content();
                // read comment.level()
                commentLevel = comment.level();
                // read comment.author()
                commentAuthor = comment.author();
                // read comment.getTimeStamp()
                commentTimeStamp = comment.getTimeStamp();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The padding is set on every pass, so a reused row bound to a new comment takes the
            // new level's indent. For example, level 3 gives the keyline plus 24dp.
            com.welvavex.app.free.databinding.BindingAdapters.setIndentLevel(this.rootLayout, commentLevel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.authorText, commentAuthor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, commentContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeStampText, commentTimeStamp);
        }
    }
    @NonNull
    public static ItemCommentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from item_comment, or one with a null tag, throws before any slot is
        // cast.
        if (!"layout/item_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommentBinding(bindingComponent, view);
    }
/* flag mapping
    flag 0 (0x1L): comment
    flag 1 (0x2L): null
  flag mapping end*/
}
