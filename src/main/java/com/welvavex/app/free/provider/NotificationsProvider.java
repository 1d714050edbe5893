/*
 * Serves the notify table under the notifications authority: notify for the list and notify/<id>
 * for one row by _id. query, insert and delete run on the helper's writable database and call
 * notifyChange on the URI they were given. update accepts no URI.
 */
package com.welvavex.app.free.provider;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.welvavex.app.free.util.Logger;
import com.welvavex.app.free.util.SqlQueryBuilder;

public class NotificationsProvider extends BaseProvider {

	private static final String tag = NotificationsProvider.class.getSimpleName();
    public static final Uri contentUri = Uri.parse("content://com.welvavex.app.free.notifications.contentprovider/notify");
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        uriMatcher.addURI("com.welvavex.app.free.notifications.contentprovider", "notify", 500);
        // Any single segment after notify matches here; the value is bound as a string argument
        // against _id.
        uriMatcher.addURI("com.welvavex.app.free.notifications.contentprovider", "notify/*", 501);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		SqlQueryBuilder queryBuilder = new SqlQueryBuilder();
		Logger.logInfo(tag, "URI: " + uri);
		int type = uriMatcher.match(uri);
		switch (type) {
		case 500:
			queryBuilder.table("notify").where(selection, selectionArgs);
			break;
		case 501:
			// As in delete, the id of notify/<id> is the row's _id.
			queryBuilder.table("notify").where("_id=?", new String[]{uri.getLastPathSegment()});
			break;
		default:
			// Any URI other than notify and notify/<id> reads the news table.
			queryBuilder.table("news").where(selection, selectionArgs);
			break;
		}
		Cursor c = queryBuilder.query(databaseHelper.getWritableDatabase(), projection, null, null, sortOrder, null);
		c.setNotificationUri(getContext().getContentResolver(), uri);
		return c;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		SQLiteDatabase db;
		
		int type = uriMatcher.match(uri);		
        db = databaseHelper.getWritableDatabase();
		long id = -1;
		switch (type) {
		case 500:
			// With UNIQUE(model, pcode), a row with the same model and pcode is replaced, and the
			// new row gets a new _id.
			id = db.insertWithOnConflict("notify", null, values, SQLiteDatabase.CONFLICT_REPLACE);
			break;
		default:
			throw new IllegalArgumentException("Unknown URI: " + uri);
		}
		
		getContext().getContentResolver().notifyChange(uri, null);
		
		// The returned relative URI carries the new rowid, or -1 if the insert failed.
		return Uri.parse("notify/" + id);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int uriType = uriMatcher.match(uri);
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        int rowsDeleted = 0;
        Logger.logInfo(tag, "delete -> type: " + uriType);
        switch (uriType) {
        	case 500:
                // A null selection removes every notify row.
                rowsDeleted = db.delete("notify", selection, selectionArgs);
                break;
            case 501:
	            String id = uri.getLastPathSegment();
	            if (TextUtils.isEmpty(selection)) {
	                rowsDeleted = db.delete("notify", "_id=?", new String[]{id});
	            } else {
	                // For notify/4 with selection "model=?" and args {"M"}, the clause is "_id=?
	                // and model=?" with args {"4","M"}.
	                rowsDeleted = db.delete("notify", "_id=? and " + selection, withId(id, selectionArgs));
	            }
	            break;
	        default:
	            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        Logger.logInfo(tag, "delete -> uri: " + uri + " rowsDeleted: " + rowsDeleted);
		getContext().getContentResolver().notifyChange(uri, null);
		return rowsDeleted;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	/**
	 * Puts id first so it binds to the leading "_id=?"; null args yield just {id}.
	 */
	private static String[] withId(String id, String[] selectionArgs) {
		if (selectionArgs == null) {
			return new String[]{id};
		}
		String[] args = new String[selectionArgs.length + 1];
		args[0] = id;
		System.arraycopy(selectionArgs, 0, args, 1, selectionArgs.length);
		return args;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int uriType = uriMatcher.match(uri);
        // Opening the database here can still run onCreate or onUpgrade before the exception is
        // thrown.
        databaseHelper.getWritableDatabase();
        switch (uriType) {
	        // With only a default branch, every update call throws IllegalArgumentException.
	        default:
	            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
	}

}
