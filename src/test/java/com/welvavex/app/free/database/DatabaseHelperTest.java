/*
 * Checks DatabaseHelper's schema: the suggestions table keeps one row per suggestion and type, and
 * a database file left at schema version 33 still opens through NotificationsProvider.
 */
package com.welvavex.app.free.database;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.welvavex.app.free.provider.NotificationsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Test
    public void suggestionsKeepOneRowPerSuggestionAndType() {
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Two inserts share type 2 and one has type 1; with CONFLICT_REPLACE the duplicate
        // replaces the earlier row, which leaves two rows.
        for (int type : new int[] {2, 2, 1}) {
            ContentValues values = new ContentValues();
            values.put("suggestion", "SM-G960F");
            values.put("type", type);
            db.insertWithOnConflict("suggestions", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        assertEquals(2, DatabaseUtils.queryNumEntries(db, "suggestions"));
    }

    @Test
    public void theProvidersOpenADatabaseLeftByAVersionBelow34() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = context.openOrCreateDatabase("sammobiledata", Context.MODE_PRIVATE, null);
        old.execSQL("create table notify (_id integer primary key not null, model TEXT not null, pcode TEXT not null)");
        // A file at version 33 with only the old notify columns makes opening it take the upgrade
        // from that version.
        old.setVersion(33);
        old.close();
        try (Cursor c = context.getContentResolver().query(NotificationsProvider.contentUri, null, null, null, null)) {
            // The query works only if the upgrade left a readable table behind; the old file held
            // no rows.
            assertEquals(0, c.getCount());
        }
    }
}
