/*
 * Casts each emitted object to Firmware and passes it to the adapter's insertSorted. Instances
 * come only from create, because the constructor is private.
 */
package com.welvavex.app.free.ui.search;

import com.welvavex.app.free.adapters.SortedItemsAdapter;
import com.welvavex.app.free.models.Firmware;

import rx.functions.Action1;

final class FirmwareAdder implements Action1 {
    private final SortedItemsAdapter adapter;

    private FirmwareAdder(SortedItemsAdapter adapter) {
        this.adapter = adapter;
    }

    static Action1 create(SortedItemsAdapter adapter) {
        return new FirmwareAdder(adapter);
    }


    @Override
    public void call(Object o) {
        adapter.insertSorted((Firmware) o);
    }
}
