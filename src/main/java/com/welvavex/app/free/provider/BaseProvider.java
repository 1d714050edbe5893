/*
 * Gives each ContentProvider subclass its own DatabaseHelper over the SQLite file sammobiledata,
 * schema version 42, which holds the firmwares, news and notify tables. onCreate builds the
 * helper, and subclasses then reach the database through databaseHelper in every query and write.
 * On an older stored version, onUpgrade drops or alters tables according to that version and then
 * calls onCreate. Because each create statement uses "if not exists", tables that were kept
 * survive and dropped ones come back with the current columns.
 */
package com.welvavex.app.free.provider;

import android.content.ContentProvider;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class BaseProvider extends ContentProvider {

    protected DatabaseHelper databaseHelper;

	@Override
	public boolean onCreate() {
		databaseHelper = new DatabaseHelper(getContext());
		// A constructor result is never null, so this returns true. The database itself is not
		// opened until the first getWritableDatabase call.
		return (databaseHelper == null) ? false : true;
	}

    static class DatabaseHelper extends SQLiteOpenHelper {
		public DatabaseHelper(Context context) {
			// On the first getWritableDatabase call the stored version is compared with 42: a
			// missing database runs onCreate, and a lower version runs onUpgrade.
			super(context, "sammobiledata", null, 42);
		}
		
		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("create table if not exists firmwares (_id integer primary key not null, firmwareid integer, name TEXT, model TEXT, pcode TEXT, hidswver TEXT, pda TEXT, csc TEXT, phone TEXT, os TEXT, country TEXT, version TEXT, date long, changelist TEXT, url TEXT, image_url TEXT, builddate integer, time string, added TIMESTAMP DEFAULT CURRENT_TIMESTAMP, UNIQUE(firmwareid));");
			// UNIQUE(postid) makes SamContentProvider's CONFLICT_IGNORE insert return -1 for a
			// postid already stored, which sends it to its update path.
			db.execSQL("create table if not exists news (_id integer primary key not null, postid integer , title TEXT, description TEXT, content TEXT, category integer, tags TEXT, author TEXT, thumbnail TEXT, headerImageId integer, numComments integer, url TEXT, sources TEXT, via TEXT, time integer, push_seen integer, push_received integer, date TEXT, UNIQUE(postid));");
			// The uniqueness is on the model and pcode pair, so NotificationsProvider's replacing
			// insert swaps out an older row with the same pair.
			db.execSQL("create table if not exists notify (_id integer primary key not null, model TEXT not null, pcode TEXT not null, name TEXT, country TEXT, fwid integer, available integer, UNIQUE(model, pcode));");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.w("DBAdapter", "Upgrading firmware database from version " + oldVersion
					+ " to " + newVersion);
			if (oldVersion < 27) {
				Log.w("DBAdapter", "Upgrading database from version " + oldVersion + " to "
						+ newVersion + ", which will destroy all old data");
			}
			// For example, from version 30 all three tables are dropped, the 34 and 40 blocks are
			// skipped, and onCreate rebuilds everything empty.
			if (oldVersion < 34) {
				db.execSQL("DROP TABLE IF EXISTS notify");
				db.execSQL("DROP TABLE IF EXISTS firmwares");
				db.execSQL("DROP TABLE IF EXISTS news");
				Log.w("DBAdapter", "Dropping tables notify, firmwares, news");
			}
			// Below 34 notify was dropped above and onCreate makes it again, with name and country.
			if (oldVersion >= 34 && oldVersion < 35) {
				db.execSQL("ALTER TABLE notify ADD COLUMN name TEXT");
				db.execSQL("ALTER TABLE notify ADD COLUMN country TEXT");
				Log.w("DBAdapter", "Adding columns country, name to notify");
			}
			// From 35 to 39, notify keeps its rows while news and firmwares are dropped and
			// recreated by onCreate.
			if (oldVersion < 40) {
				db.execSQL("DROP TABLE IF EXISTS news");
				db.execSQL("DROP TABLE IF EXISTS firmwares");
			}
			// From 40 only this block and the next one run, so news keeps its rows and gains
			// numComments, push_seen and push_received. From 41 only the next block runs.
			if (oldVersion >= 40 && oldVersion < 41) {
				db.execSQL("ALTER TABLE news ADD COLUMN numComments integer");
				Log.w("DBAdapter", "Adding columns news to news");
			}
            if (oldVersion >= 40 && oldVersion < 42) {
                db.execSQL("ALTER TABLE news ADD COLUMN push_seen integer");
                db.execSQL("ALTER TABLE news ADD COLUMN push_received integer");
                Log.w("DBAdapter", "Adding columns news to news");
            }
			// We call on create here, since if we delete old data, we want it to be recreated.
			onCreate(db);
		}
	}

}
