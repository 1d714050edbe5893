package com.welvavex.app.free.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The search dialogs' own database. Its suggestions table keeps each past query once per type
 * (type 2 firmware searches, type 1 news searches); a repeated query replaces its row, and with it
 * its time.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "suggestions.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists suggestions (_id integer primary key autoincrement, suggestion TEXT not null, type integer not null, time TIMESTAMP DEFAULT CURRENT_TIMESTAMP, UNIQUE(suggestion, type));");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS suggestions");
        onCreate(db);
    }
}
