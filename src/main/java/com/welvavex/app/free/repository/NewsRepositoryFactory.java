package com.welvavex.app.free.repository;

import android.app.Application;
import android.content.ContentResolver;

import b.a.b_2;

/**
 * Builds a new repository on every get call; nothing is cached here.
 */
public final class NewsRepositoryFactory implements b_2 {
    private final javax.a.a_2<Application> applicationProvider;
    private final javax.a.a_2<ContentResolver> contentResolverProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    /**
     * The asserts only run when assertions are enabled; otherwise null providers are stored as
     * given.
     */
    public NewsRepositoryFactory(javax.a.a_2<Application> applicationProvider, javax.a.a_2<ContentResolver> contentResolverProvider) {
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert contentResolverProvider != null;
        this.contentResolverProvider = contentResolverProvider;
    }

    public NewsRepository newInstance() {
        return new NewsRepository(applicationProvider.get(), contentResolverProvider.get());
    }

    public static b_2<NewsRepository> create(javax.a.a_2<Application> applicationProvider, javax.a.a_2<ContentResolver> contentResolverProvider) {
        return new NewsRepositoryFactory(applicationProvider, contentResolverProvider);
    }
}
