/*
 * Builds NewsRepository instances for dagger from an Application Provider and a ContentResolver
 * Provider. get delegates to newInstance, which makes a new repository on each call.
 */
package com.welvavex.app.free.repository;

import android.app.Application;
import android.content.ContentResolver;

import dagger.internal.Factory;

public final class NewsRepositoryFactory implements Factory {
    private final javax.inject.Provider<Application> applicationProvider;
    private final javax.inject.Provider<ContentResolver> contentResolverProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public NewsRepositoryFactory(javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<ContentResolver> contentResolverProvider) {
        // These null checks run only when assertions are enabled.
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert contentResolverProvider != null;
        this.contentResolverProvider = contentResolverProvider;
    }

    /**
     * There is no caching here: every call asks both providers and constructs a fresh
     * NewsRepository, so sharing one instance needs scoping outside this class.
     */
    public NewsRepository newInstance() {
        return new NewsRepository(applicationProvider.get(), contentResolverProvider.get());
    }

    public static Factory<NewsRepository> create(javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<ContentResolver> contentResolverProvider) {
        return new NewsRepositoryFactory(applicationProvider, contentResolverProvider);
    }
}
