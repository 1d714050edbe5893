/*
 * Inserts rows through NotificationsProvider and checks that Notification.fromCursor reads them.
 * The cursor may hold only the basic columns or also fwid and available. The test also reads one
 * row by the id the insert returns, and checks that ApiNotifications.addNotification skips a
 * notification it already holds while still adding a new one.
 */
package com.welvavex.app.free.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.welvavex.app.free.provider.NotificationsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @Test
    public void rowsReadWithAndWithoutFirmwareColumnsAndADuplicateIsNotAdded() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put("model", "SM-G960F");
        values.put("pcode", "BTU");
        values.put("name", "Galaxy S9");
        values.put("country", "United Kingdom");
        values.put("fwid", 2);
        resolver.insert(NotificationsProvider.contentUri, values);

        // Both projections read the same row. The first lacks fwid and available and puts country
        // before name, the second puts name first, so reading must not depend on column position.
        Notification plain = read(resolver, "_id", "model", "pcode", "country", "name");
        Notification full = read(resolver, "_id", "model", "pcode", "name", "country", "fwid", "available");
        assertEquals("Galaxy S9", plain.getModelName());
        assertEquals("United Kingdom", full.getCountryName());

        // The list is wrapped in an ArrayList because List.of is immutable and addNotification
        // changes the list.
        ApiNotifications list = new ApiNotifications(new ArrayList<>(List.of(plain)));
        // full is the same row as plain, so it counts as already present and is not added. The
        // expected list afterwards is plain followed by the XEF one, compared by value.
        list.addNotification(full);
        list.addNotification(new Notification("SM-G960F", "XEF"));
        assertEquals(List.of(plain, new Notification("SM-G960F", "XEF")), list.getNotifications());
    }

    @Test
    public void aSingleRowIsReadByItsId() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put("model", "SM-G960F");
        values.put("pcode", "BTU");
        // The uri returned by insert ends in the new row's id, which is then appended to the
        // content uri to query just that row.
        String id = resolver.insert(NotificationsProvider.contentUri, values).getLastPathSegment();
        try (Cursor c = resolver.query(Uri.withAppendedPath(NotificationsProvider.contentUri, id), null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("BTU", c.getString(c.getColumnIndex("pcode")));
        }
    }

    private static Notification read(ContentResolver resolver, String... projection) {
        try (Cursor c = resolver.query(NotificationsProvider.contentUri, projection, null, null, null)) {
            // read assumes at least one row exists, and fromCursor reads whichever row the cursor
            // is on after moveToFirst.
            c.moveToFirst();
            return Notification.fromCursor(c);
        }
    }
}
