/*
 * Checks that SortedItemsAdapter keeps items in comparator order as they are inserted one by one,
 * and that setting an equal list again notifies no item changes.
 */
package com.welvavex.app.free.adapters;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.welvavex.app.free.models.Firmware;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class SortedItemsAdapterTest {

    @Test
    public void insertSortedKeepsEveryItemInComparatorOrder() {
        SortedItemsAdapter<Firmware> adapter = new SortedItemsAdapter<>();
        // Orders by date with the newest first, so the inserts 20, 30 and 10 must read back as 30,
        // 20, 10.
        adapter.setComparator((a, b) -> (int) (b.date - a.date));
        for (long date : new long[] {20, 30, 10}) {
            Firmware firmware = new Firmware();
            firmware.id = (int) date;
            firmware.date = date;
            adapter.insertSorted(firmware);
        }
        List<Long> dates = new ArrayList<>();
        for (Firmware firmware : adapter.getItems()) {
            dates.add(firmware.date);
        }
        assertEquals(List.of(30L, 20L, 10L), dates);
        assertEquals(3, adapter.getItemCount());
    }

    @Test
    public void settingTheSameItemsAgainReportsNoChange() {
        SortedItemsAdapter<Firmware> adapter = new SortedItemsAdapter<>();
        Firmware firmware = new Firmware();
        firmware.id = 2;
        adapter.setItems(List.of(firmware));
        AtomicInteger changed = new AtomicInteger();
        // The observer is registered only after the first setItems, so it counts only the
        // notifications from the second call.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                changed.addAndGet(itemCount);
            }
        });
        adapter.setItems(List.of(firmware));
        // The list holds the same instance, so any onItemRangeChanged call would make this count
        // nonzero.
        assertEquals(0, changed.get());
    }
}
