package com.welvavex.app.free.database;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Test
    public void suggestionsKeepOneRowPerSuggestionAndType() {
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        for (int type : new int[] {2, 2, 1}) {
            ContentValues values = new ContentValues();
            values.put("suggestion", "SM-G960F");
            values.put("type", type);
            db.insertWithOnConflict("suggestions", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        assertEquals(2, DatabaseUtils.queryNumEntries(db, "suggestions"));
    }
}
