/*
 * Serves the news table under the news authority. Its query URIs cover all posts, one post by
 * postid, a category, a title slug matched against url, and a text search over content and title.
 * insert adds a post or, when its postid already exists, updates that row. delete and update
 * target the whole table or one postid. Every call runs on the helper's writable database and then
 * notifies observers of the URI.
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

public class SamContentProvider extends BaseProvider {

	private static final String tag = SamContentProvider.class.getSimpleName();
    public static final Uri newsUri = Uri.parse("content://com.welvavex.app.free.news.contentprovider/news");
    public static final Uri pushUri = Uri.parse("content://com.welvavex.app.free.news.contentprovider/push");
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        uriMatcher.addURI("com.welvavex.app.free.news.contentprovider", "news/category/*", 401);
        uriMatcher.addURI("com.welvavex.app.free.news.contentprovider", "news", 100);
        uriMatcher.addURI("com.welvavex.app.free.news.contentprovider", "news/title/*", 110);
        uriMatcher.addURI("com.welvavex.app.free.news.contentprovider", "news/search/*", 120);
        uriMatcher.addURI("com.welvavex.app.free.news.contentprovider", "news/*", 101);
        // push/<id> is the only push pattern registered, so pushUri itself, which has no id
        // segment, matches no code.
        uriMatcher.addURI("com.welvavex.app.free.news.contentprovider", "push/*", 601);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		SqlQueryBuilder queryBuilder = new SqlQueryBuilder();
		Logger.logInfo(tag, "URI: " + uri);
		int type = uriMatcher.match(uri);
		switch (type) {
		case 401:
			// The category segment is bound as a string argument against the category column.
			queryBuilder.table("news").where("category=?", new String[]{uri.getLastPathSegment()});
			break;
		case 100:
			queryBuilder.table("news").where(selection, selectionArgs);
			break;
		case 110:
			// The title segment is lowercased and its spaces turned into hyphens, so
			// news/title/Galaxy S9 searches url LIKE "%galaxy-s9%".
			queryBuilder.table("news").where("url LIKE ?",
					new String[]{"%" + uri.getLastPathSegment().toLowerCase().replace(" ", "-") + "%"});
			break;
		case 120:
			// news/search/note fills both arguments with "%note%", so a post matches when either
			// content or title contains it.
			queryBuilder.table("news").where("content LIKE ? OR title LIKE ? COLLATE NOCASE",
					new String[]{"%" + uri.getLastPathSegment() + "%", "%" + uri.getLastPathSegment() + "%"});
			break;
		case 101:
			queryBuilder.table("news").where("postid=?", new String[]{uri.getLastPathSegment()});
			break;
        case 601:
            // After this call the default branch also runs on the same builder, giving it the news
            // table and the caller's selection before the query executes.
            queryBuilder.table("push").where("id=?", new String[]{uri.getLastPathSegment()});
            // no break: falls through to the default case
		default:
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
		case 100:
			// With UNIQUE(postid), a repeated postid is not inserted and id comes back as -1.
			id = db.insertWithOnConflict("news", null, values, SQLiteDatabase.CONFLICT_IGNORE);
			if (id == -1){
				// A postid that is already stored has its row overwritten with the new values, so
				// inserting post 500 twice leaves one updated row.
				new SqlQueryBuilder().table("news")
						.where("postid=" + values.getAsInteger("postid"), new String[]{})
						.update(db, values);
			}
		    break;
        case 600:
            id = db.insertWithOnConflict("push", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            break;
		default:
			throw new IllegalArgumentException("Unknown URI: " + uri);
		}
		getContext().getContentResolver().notifyChange(uri, null);
		// After that merge-by-update path, id is still -1, so the returned relative URI is
		// news/-1.
		return Uri.parse("news/" + id);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int uriType = uriMatcher.match(uri);
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        int rowsDeleted = 0;
        Logger.logInfo(tag, "delete -> type: " + uriType);
        switch (uriType) {
        	case 100:
                // A null selection deletes every news row.
                rowsDeleted = db.delete("news", selection, selectionArgs);
                break;
            case 101:
	            String id = uri.getLastPathSegment();
	            if (TextUtils.isEmpty(selection)) {
	                // As in update and query, the id of news/<id> is a postid.
	                rowsDeleted = db.delete("news", "postid=?", new String[]{id});
	            } else {
	                // For news/77 with selection "category=?" and args {"3"}, the clause is
	                // "postid=? and category=?" with args {"77","3"}.
	                rowsDeleted = db.delete("news", "postid=? and " + selection, withId(id, selectionArgs));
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
	 * The id goes first to match the leading "postid=?".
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
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        int rowsUpdated = 0;
        switch (uriType) {
        	case 100:
                // The caller's selection applies across the whole news table, and a null selection
                // updates every row.
                rowsUpdated = db.update("news", values, selection, selectionArgs);
                break;
            case 101:
	            String id = uri.getLastPathSegment();
	            if (TextUtils.isEmpty(selection)) {
	                rowsUpdated = db.update("news", values, "postid= ?" , new String[]{id});
	            } else {
	                // withId binds the id from the URI first, then the caller's arguments in
	                // order.
	                rowsUpdated = db.update("news", values, "postid=? and " + selection, withId(id, selectionArgs));
	            }
	            break;
	        default:
	            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
		getContext().getContentResolver().notifyChange(uri, null);
		return rowsUpdated;
	}
}
