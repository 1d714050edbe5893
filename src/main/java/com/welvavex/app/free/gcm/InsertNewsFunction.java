package com.welvavex.app.free.gcm;

import com.welvavex.app.free.models.NewsListItem;
import com.welvavex.app.free.repository.NewsRepository;

import rx.functions.Func1;

/**
 * Inserts the item it receives and returns the observable from the repository, so it can be used
 * in a flattening step.
 */
final class InsertNewsFunction implements Func1 {

    private final NewsRepository repository;

    private InsertNewsFunction(NewsRepository repository) {
        this.repository = repository;
    }

    static Func1 create(NewsRepository repository) {
        return new InsertNewsFunction(repository);
    }

    @Override
    public Object call(Object o) {
        return repository.insertNewsItem((NewsListItem) o);
    }
}
