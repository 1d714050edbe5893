/*
 * Rx mapping step on the concurrent latest-news path that turns a fetched news list into
 * operations by calling the builder's toOperations. The same builder, passed to of, serves every
 * call, and the list it returns goes on unchanged.
 */
package com.welvavex.app.free.sync;

import android.content.ContentProviderOperation;

import com.welvavex.app.free.models.NewsListItem;
import com.welvavex.app.free.sync.news.NewsOperationsBuilder;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

final class NewsItemsMapper implements Func1<List<NewsListItem>, ArrayList<ContentProviderOperation>> {

    private final NewsOperationsBuilder syncer;

    private NewsItemsMapper(NewsOperationsBuilder syncer) {
        this.syncer = syncer;
    }

    static Func1<List<NewsListItem>, ArrayList<ContentProviderOperation>> of(NewsOperationsBuilder syncer) {
        return new NewsItemsMapper(syncer);
    }

    @Override
    public ArrayList<ContentProviderOperation> call(List<NewsListItem> newsListitems) {
        return syncer.toOperations(newsListitems);
    }
}
