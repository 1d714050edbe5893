package com.welvavex.app.free.adapters;

import static org.junit.Assert.assertEquals;

import com.welvavex.app.free.models.Firmware;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SortedItemsAdapterTest {

    @Test
    public void insertSortedKeepsEveryItemInComparatorOrder() {
        SortedItemsAdapter<Firmware> adapter = new SortedItemsAdapter<>();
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
}
