/*
 * Replaces the adapter's whole item list with each emitted list. validateQuery uses it to show
 * every stored suggestion when the query is empty.
 */
package com.welvavex.app.free.ui.search;

import com.welvavex.app.free.adapters.SortedItemsAdapter;

import java.util.List;

import rx.functions.Action1;

final class SuggestionsUpdater implements Action1 {
    private final SortedItemsAdapter adapter;

    private SuggestionsUpdater(SortedItemsAdapter adapter) {
        this.adapter = adapter;
    }

    static Action1 create(SortedItemsAdapter adapter) {
        return new SuggestionsUpdater(adapter);
    }


    @Override
    public void call(Object o) {
        adapter.setItems((List) o);
    }
}
