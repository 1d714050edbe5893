/*
 * Casts each emitted object to NewsListItem and passes it to the adapter's appendItem. The news
 * search dialog uses it to add merged search results one item at a time.
 */
package com.welvavex.app.free.ui.search;

import com.welvavex.app.free.adapters.SortedItemsAdapter;
import com.welvavex.app.free.models.NewsListItem;

import rx.functions.Action1;

final class ItemInserter implements Action1 {
    private final SortedItemsAdapter adapter;

    private ItemInserter(SortedItemsAdapter adapter) {
        this.adapter = adapter;
    }

    static Action1 create(SortedItemsAdapter adapter) {
        return new ItemInserter(adapter);
    }


    @Override
    public void call(Object o) {
        adapter.appendItem((NewsListItem) o);
    }
}
