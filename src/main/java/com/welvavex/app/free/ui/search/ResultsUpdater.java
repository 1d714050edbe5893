/*
 * On each emission, replaces the adapter's whole item list with the emitted object, cast to a raw
 * List. An emission that is not a List fails with ClassCastException.
 */
package com.welvavex.app.free.ui.search;

import com.welvavex.app.free.adapters.SortedItemsAdapter;

import java.util.List;

import rx.functions.Action1;

final class ResultsUpdater implements Action1 {
    private final SortedItemsAdapter adapter;

    private ResultsUpdater(SortedItemsAdapter adapter) {
        this.adapter = adapter;
    }

    static Action1 create(SortedItemsAdapter adapter) {
        return new ResultsUpdater(adapter);
    }


    @Override
    public void call(Object o) {
        adapter.setItems((List) o);
    }
}
