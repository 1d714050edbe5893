package com.welvavex.app.free.ui.search;

import com.welvavex.app.free.adapters.SortedItemsAdapter;

import java.util.List;

import rx.c.b_2;

/**
 * Replaces the adapter's items with each emitted list; the raw cast fails if the value is not a
 * List.
 */
final class SuggestionsUpdater implements b_2 {
    private final SortedItemsAdapter adapter;

    private SuggestionsUpdater(SortedItemsAdapter adapter) {
        this.adapter = adapter;
    }

    static b_2 create(SortedItemsAdapter adapter) {
        return new SuggestionsUpdater(adapter);
    }


    @Override
    public void call(Object o) {
        adapter.setItems((List) o);
    }
}
