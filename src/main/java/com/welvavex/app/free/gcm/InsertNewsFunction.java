/*
 * Adapts NewsRepository.insertNewsItem to an RxJava Func1, so a stream of news items can be passed
 * to flatMap and each item inserted as a push. Instances are made only through create.
 */
package com.welvavex.app.free.gcm;

import com.welvavex.app.free.models.NewsListItem;
import com.welvavex.app.free.repository.NewsRepository;

import rx.Observable;
import rx.functions.Func1;

final class InsertNewsFunction implements Func1<NewsListItem, Observable<NewsListItem>> {

    private final NewsRepository repository;

    private InsertNewsFunction(NewsRepository repository) {
        this.repository = repository;
    }

    static Func1<NewsListItem, Observable<NewsListItem>> create(NewsRepository repository) {
        return new InsertNewsFunction(repository);
    }

    @Override
    public Observable<NewsListItem> call(NewsListItem newsListItem) {
        return repository.insertNewsItem(newsListItem);
    }
}
