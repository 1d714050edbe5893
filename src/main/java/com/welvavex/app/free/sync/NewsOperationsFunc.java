package com.welvavex.app.free.sync;

import android.content.ContentProviderOperation;

import java.util.ArrayList;
import java.util.List;

import com.welvavex.app.free.models.NewsListItem;
import com.welvavex.app.free.sync.news.NewsOperationsBuilder;

import rx.functions.Func1;

/**
 * Adapts NewsOperationsBuilder to an Rx Func1, so it can map a news list emission to a list of
 * insert operations.
 */
final class NewsOperationsFunc implements Func1<List<NewsListItem>, ArrayList<ContentProviderOperation>> {

    private final NewsOperationsBuilder newsBuilder;

    private NewsOperationsFunc(NewsOperationsBuilder newsBuilder) {
        this.newsBuilder = newsBuilder;
    }

    static Func1<List<NewsListItem>, ArrayList<ContentProviderOperation>> create(NewsOperationsBuilder newsBuilder) {
        return new NewsOperationsFunc(newsBuilder);
    }

    @Override
    public ArrayList<ContentProviderOperation> call(List<NewsListItem> newsList) {
        return newsBuilder.toOperations(newsList);
    }
}
