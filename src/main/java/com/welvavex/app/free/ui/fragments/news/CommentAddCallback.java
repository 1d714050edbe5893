/*
 * Rx callback that appends each emitted Comment to a NewsDetailFragment.CommentAdapter;
 * toggleComments uses it for the leaf replies that come out of comment flattening. Each value must
 * be a Comment, or the cast throws.
 */
package com.welvavex.app.free.ui.fragments.news;

import com.welvavex.app.free.models.Comment;

import rx.functions.Action1;

final class CommentAddCallback implements Action1 {
  private final NewsDetailFragment.CommentAdapter adapter;

  private CommentAddCallback(
    NewsDetailFragment.CommentAdapter adapter) {  
    this.adapter = adapter;
  }

  @Override 
  public void call(Object comment) {
    adapter.addItem((Comment) comment
    );
  }

  static Action1 create(
      NewsDetailFragment.CommentAdapter adapter) {
    return new CommentAddCallback(adapter);
  }
}
