package com.welvavex.app.free.ui.search;

import com.welvavex.app.free.adapters.SortedItemsAdapter;
import com.welvavex.app.free.models.Firmware;

import rx.c.b_2;

/**
 * Inserts each emitted Firmware through the adapter's sorted insert; any other type causes a
 * ClassCastException.
 */
final class FirmwareAdder implements b_2 {
    private final SortedItemsAdapter adapter;

    private FirmwareAdder(SortedItemsAdapter adapter) {
        this.adapter = adapter;
    }

    static b_2 create(SortedItemsAdapter adapter) {
        return new FirmwareAdder(adapter);
    }


    @Override
    public void call(Object o) {
        adapter.insertSorted((Firmware) o);
    }
}
