/*
 * Rx callback that appends each emitted item to a NewsDetailFragment.CommentAdapter; showNews uses
 * it for parsed article content. Items that are not ContentItems fail the cast.
 */
package com.welvavex.app.free.ui.fragments.news;

import com.welvavex.app.free.ui.model.ContentItem;

import rx.functions.Action1;

final class ContentItemAddAction implements Action1 {
  private final NewsDetailFragment.CommentAdapter adapter;

  private ContentItemAddAction(
    NewsDetailFragment.CommentAdapter adapter) {  
    this.adapter = adapter;
  }

  @Override 
  public void call(Object item) {
    adapter.addItem((ContentItem) item
    );
  }

  static Action1 create(
      NewsDetailFragment.CommentAdapter adapter) {
    return new ContentItemAddAction(adapter);
  }
}
