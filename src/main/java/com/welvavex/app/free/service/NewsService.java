/*
 * Exposes the news reads: latest items, items of one category, one item by id or by name, and an
 * item's comments. Each is built as a deferred API call run through bindUser, so it executes once
 * per user emission.
 */
package com.welvavex.app.free.service;

import com.welvavex.app.free.io.SamApiInterface;
import com.welvavex.app.free.models.Category;
import com.welvavex.app.free.models.Comment;
import com.welvavex.app.free.models.NewsListItem;
import com.welvavex.app.free.models.SamUser;

import java.util.List;

import rx.Observable;

public class NewsService extends BaseUserService {
    private static final String TAG = NewsService.class.getSimpleName();

    public NewsService(Observable<SamUser> userObservable, SamApiInterface api) {
        super(userObservable, api);
    }

    public Observable<List<NewsListItem>> fetchLatestNews() {
        return bindUser(Observable.defer(() -> api.getLatestNews()));
    }

    public Observable<List<NewsListItem>> fetchNewsFromCategory(Category.Type type) {
        // Only the category's id field is sent. A null type throws when the deferred call runs at
        // subscription, not when this method is called.
        return bindUser(Observable.defer(() -> api.getLatestNewsFromCategory(type.id)));
    }

    public Observable<NewsListItem> fetchNewsItem(String newsId) {
        return bindUser(Observable.defer(() -> api.getNewsItem(newsId)));
    }

    public Observable<NewsListItem> fetchNewsItemByName(String name) {
        return bindUser(Observable.defer(() -> api.getNewsItemByName(name)));
    }

    public Observable<List<Comment>> fetchComments(int newsId) {
        return bindUser(Observable.defer(() -> api.getComments(newsId)));
    }
}
