/*
 * Reads and writes news rows through the app's news content provider for the push flow: it looks
 * up one item, inserts items as a batch, lists unseen received pushes and marks pushes seen.
 * Queries go through SqlBrite wrappers built per call, which run on the subscribing thread. Writes
 * run synchronously when the method is called, not when a returned Observable is subscribed.
 */
package com.welvavex.app.free.repository;

import android.app.Application;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.net.Uri;
import android.os.RemoteException;

import com.squareup.sqlbrite.SqlBrite;
import com.welvavex.app.free.models.NewsListItem;
import com.welvavex.app.free.models.PushNews;
import com.welvavex.app.free.provider.SamContentProvider;
import com.welvavex.app.free.util.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class NewsRepository {
    private static final String TAG = NewsRepository.class.getSimpleName();

    private final Application application;
    private final ContentResolver contentResolver;

    public NewsRepository(Application application, ContentResolver contentResolver) {
        this.application = application;
        this.contentResolver = contentResolver;
    }

    public Observable<NewsListItem> fetchNewsItem(NewsListItem newsListItem) {
        // Schedulers.immediate makes the query run on whatever thread subscribes, and the results
        // are moved to the main thread at the end.
        com.squareup.sqlbrite.BriteContentResolver briteContentResolver = new SqlBrite.Builder()
                .logger(message -> Logger.logInfo("SqlBrite News Logger", message))
                .build().wrapContentProvider(contentResolver, rx.schedulers.Schedulers.immediate());
        briteContentResolver.setLoggingEnabled(true);
        String id = String.valueOf(newsListItem.id);
        // For id 42 the URI is newsUri followed by "/42", addressing that single row.
        Uri uri = Uri.parse(SamContentProvider.newsUri + "/" + id);
        // The limit rides in the sort order string, so at most one row is read, and an empty
        // cursor emits the passed item itself instead. The query stays live and re-emits when the
        // provider notifies a change under the URI, since notifyForDescendents is true.
        return briteContentResolver.createQuery(uri,
                NewsListItem.projection(), null, null, "time DESC LIMIT 1", true)
                .mapToOneOrDefault(NewsListItem::fromCursor, newsListItem)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Wraps the item in a one-element list, inserts it as a push, and flattens the list back into
     * a single emitted item.
     */
    public Observable<NewsListItem> insertNewsItem(NewsListItem newsListItem) {
        ArrayList<NewsListItem> items = new ArrayList<>();
        items.add(newsListItem);
        return insertNews(items, true)
                .flatMap(Observable::from);
    }

    /**
     * The batch is applied at call time, so the returned Observable holds a result that is already
     * finished: the same list on success, or an error on failure.
     */
    public Observable<ArrayList<NewsListItem>> insertNews(ArrayList<NewsListItem> newsListItems, boolean push) {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        for (NewsListItem newsListItem : newsListItems)
            operations.add(newsListItem.toInsert(push));
        if (applyOperations(operations))
            return Observable.<ArrayList<NewsListItem>>just(newsListItems);
        else
            return Observable.error(new RuntimeException("Failed to insert news"));
    }

    /**
     * Uses the application's ContentResolver and authority string rather than the injected
     * resolver. Only RemoteException and OperationApplicationException become false, and other
     * exceptions propagate to the caller.
     */
    private boolean applyOperations(ArrayList<ContentProviderOperation> operations) {
        boolean success = false;
        try {
            ContentProviderResult[] results = application.getContentResolver().
                    applyBatch("com.welvavex.app.free.news.contentprovider", operations);
            Logger.logDebug(TAG, "ContentProviderResult length: " + results.length);
            success = true;
        } catch (RemoteException | OperationApplicationException e) {
            e.printStackTrace();
        }
        return success;
    }

    public Observable<List<PushNews>> fetchUnseenPushes() {
        com.squareup.sqlbrite.BriteContentResolver briteContentResolver = new SqlBrite.Builder()
                .logger(message -> Logger.logInfo("SqlBrite Push Logger", message))
                .queryTransformer(queries -> queries.take(1))
                .build().wrapContentProvider(contentResolver, rx.schedulers.Schedulers.immediate());
        briteContentResolver.setLoggingEnabled(true);
        return briteContentResolver.createQuery(SamContentProvider.newsUri,
                NewsListItem.projection(),
                "push_seen IS null AND push_received = ?",
                new String[]{"1"},
                "time DESC", true)
                .mapToList(NewsListItem::fromCursor)
                .flatMap(new rx.functions.Func1<List<NewsListItem>, Observable<List<PushNews>>>() {
                    @Override
                    public Observable<List<PushNews>> call(List<NewsListItem> listItems) {
                        return mapToPushNews(listItems);
                    }

                    public Observable<List<PushNews>> mapToPushNews(List<NewsListItem> listItems) {
                        Logger.logInfo(TAG, "fetchUnseenPushesFromRepo -> listItems size: " + listItems.size());
                        List<PushNews> pushNewsList = new ArrayList<>();
                        for (NewsListItem item : listItems) {
                            pushNewsList.add(PushNews.from(item));
                        }
                        Logger.logInfo(TAG, "fetchUnseenPushesFromRepo -> PushNews size: " + pushNewsList.size());
                        return Observable.<List<PushNews>>just(pushNewsList);
                    }
                });
    }

    /**
     * Id 0 fails the id > 0 test in markPushSeen, so the update is sent to the whole news URI with
     * no selection.
     */
    public boolean markAllPushesSeen() {
        return markPushSeen(0);
    }

    /**
     * markPushSeen runs as soon as this method is called, and the Observable only carries its
     * result.
     */
    public Observable<Boolean> markPushSeenAsync(NewsListItem item) {
        return Observable.just(markPushSeen(item.id));
    }

    public boolean markPushSeen(int id) {
        boolean success = true;
        ContentValues values = new ContentValues();
        values.put("push_seen", 1);
        Uri.Builder builder = SamContentProvider.newsUri.buildUpon();
        // Ids of zero or below leave the URI at table level. For example, id 7 gives newsUri/7 and
        // id 0 gives newsUri itself.
        if (id > 0)
            builder.appendPath(String.valueOf(id));
        Uri uri = builder.build();
        int affected = contentResolver.update(uri, values, null, null);
        // Returns false when the provider reports zero changed rows.
        if (affected <= 0)
            success = false;
        return success;
    }

}
