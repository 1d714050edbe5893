package com.welvavex.app.free.sync;

import java.util.List;

import com.welvavex.app.free.models.NewsListItem;
import com.welvavex.app.free.sync.news.NewsOperationsBuilder;

import rx.functions.Func1;

/**
 * Adapts NewsOperationsBuilder to an untyped Rx Func1, so it can map a news list emission to a
 * list of insert operations.
 */
final class NewsOperationsFunc implements Func1 {

    private final NewsOperationsBuilder newsBuilder;

    private NewsOperationsFunc(NewsOperationsBuilder newsBuilder) {
        this.newsBuilder = newsBuilder;
    }

    static Func1 create(NewsOperationsBuilder newsBuilder) {
        return new NewsOperationsFunc(newsBuilder);
    }

    @Override
    public Object call(Object newsList) {
        return newsBuilder.toOperations((List<NewsListItem>) newsList);
    }
}
