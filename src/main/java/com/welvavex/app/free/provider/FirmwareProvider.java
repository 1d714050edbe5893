/*
 * Serves the firmwares table under the firmware authority through three URI forms: the whole list,
 * one row keyed by firmwareid, and a text search. Each method matches the URI to a code, builds
 * the statement for that code, and runs it on the helper's writable database. It then calls
 * notifyChange on the same URI, which reloads cursors that query registered with
 * setNotificationUri.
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

public class FirmwareProvider extends BaseProvider {

	/**
	 * The tag is taken from SamContentProvider, so this provider's log lines appear under that
	 * class name.
	 */
	private static final String tag = SamContentProvider.class.getSimpleName();
    public static final Uri contentUri = Uri.parse("content://com.welvavex.app.free.firmware.contentprovider/firmwares");
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        uriMatcher.addURI("com.welvavex.app.free.firmware.contentprovider", "firmwares", 300);
        uriMatcher.addURI("com.welvavex.app.free.firmware.contentprovider", "firmwares/search/*", 310);
        uriMatcher.addURI("com.welvavex.app.free.firmware.contentprovider", "firmwares/*", 301);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		SqlQueryBuilder queryBuilder = new SqlQueryBuilder();
		String limit = null;
		Logger.logInfo(tag, "URI: " + uri);
		int type = uriMatcher.match(uri);
		switch (type) {
		case 300:
			queryBuilder.table("firmwares").where(selection, selectionArgs);
			// Only the list URI caps results, at 30 rows.
			limit = "30";
			break;
		case 301:
			// The last segment is compared with firmwareid, not with the _id row key.
			queryBuilder.table("firmwares").where("firmwareid=?", new String[]{uri.getLastPathSegment()});
			break;
		case 310:
			// For firmwares/search/s9 each of the three arguments becomes "%s9%", so a substring
			// match in hidswver, model or name selects the row.
			queryBuilder.table("firmwares").where("hidswver LIKE ? OR model LIKE ? OR name LIKE ? COLLATE NOCASE",
					new String[]{"%" + uri.getLastPathSegment() + "%", "%" + uri.getLastPathSegment() + "%", "%" + uri.getLastPathSegment() + "%"});
			break;
		default:
			// A URI that matches none of the patterns reads the news table with the caller's
			// selection.
			queryBuilder.table("news").where(selection, selectionArgs);
			break;
		}
		// Selection and its arguments were already given to the builder through where, so null is
		// passed for them here.
		Cursor c = queryBuilder.query(databaseHelper.getWritableDatabase(), projection, null, null, sortOrder, limit);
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
		case 300:
			// With UNIQUE(firmwareid), an insert with an existing firmwareid deletes the old row
			// and inserts the new one under a fresh rowid.
			id = db.insertWithOnConflict("firmwares", null, values, SQLiteDatabase.CONFLICT_REPLACE);
			break;
		default:
			throw new IllegalArgumentException("Unknown URI: " + uri);
		}
		
		// Observers are notified even when the insert returned -1.
		getContext().getContentResolver().notifyChange(uri, null);
		
		// A relative URI with no scheme or authority, named by firmwareid as firmwares/<id> is read;
		// -1 if the insert failed.
		return Uri.parse("firmwares/" + (id == -1 ? id : values.get("firmwareid")));
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int uriType = uriMatcher.match(uri);
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        int rowsDeleted = 0;
        Logger.logInfo(tag, "delete -> type: " + uriType);
        switch (uriType) {
        	case 300:
                // A null selection deletes every row in firmwares.
                rowsDeleted = db.delete("firmwares", selection, selectionArgs);
                break;
            case 301:
	            String id = uri.getLastPathSegment();
	            if (TextUtils.isEmpty(selection)) {
	                rowsDeleted = db.delete("firmwares", "firmwareid=?", new String[]{id});
	            } else {
	                // For firmwares/123 with selection "model=?" and args {"X"}, the clause
	                // becomes "firmwareid=? and model=?" with args {"123","X"}.
	                rowsDeleted = db.delete("firmwares", "firmwareid=? and " + selection, withId(id, selectionArgs));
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
	 * Puts id first so it binds to the leading "firmwareid=?". For id "5" and args {"a","b"} the
	 * result is {"5","a","b"}, and null args give {"5"}.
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
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		int uriType = uriMatcher.match(uri);
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        int rowsUpdated = 0;
        switch (uriType) {
        	case 300:
                // As in delete, the list URI applies the caller's selection across the whole
                // table.
                rowsUpdated = db.update("firmwares", values, selection, selectionArgs);
                break;
            case 301:
	            String id = uri.getLastPathSegment();
	            if (TextUtils.isEmpty(selection)) {
	                rowsUpdated = db.update("firmwares", values, "firmwareid=?", new String[]{id});
	            } else {
	                rowsUpdated = db.update("firmwares", values, "firmwareid=? and " + selection, withId(id, selectionArgs));
	            }
	            break;
	        default:
	            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
		getContext().getContentResolver().notifyChange(uri, null);
		return rowsUpdated;
	}

}
