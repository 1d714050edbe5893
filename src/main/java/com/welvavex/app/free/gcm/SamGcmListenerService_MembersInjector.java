/*
 * Sets pushService and newsRepository on a SamGcmListenerService from two Providers under the
 * dagger MembersInjector contract. injectMembers casts its argument and hands it to injectService,
 * which throws on null before touching any field.
 */
package com.welvavex.app.free.gcm;

import dagger.MembersInjector;

import com.welvavex.app.free.repository.NewsRepository;
import com.welvavex.app.free.service.NewsService;

public final class SamGcmListenerService_MembersInjector implements MembersInjector {
    private final javax.inject.Provider<NewsService> pushServiceProvider;
    private final javax.inject.Provider<NewsRepository> newsRepositoryProvider;

    @Override
    public void injectMembers(Object instance) {
        injectService((SamGcmListenerService) instance);
    }

    public SamGcmListenerService_MembersInjector(javax.inject.Provider<NewsService> pushServiceProvider, javax.inject.Provider<NewsRepository> newsRepositoryProvider) {
        // Each of these asserts is checked only when assertions are enabled.
        assert pushServiceProvider != null;
        this.pushServiceProvider = pushServiceProvider;
        assert newsRepositoryProvider != null;
        this.newsRepositoryProvider = newsRepositoryProvider;
    }

    public static MembersInjector<SamGcmListenerService> create(javax.inject.Provider<NewsService> pushServiceProvider, javax.inject.Provider<NewsRepository> newsRepositoryProvider) {
        return new SamGcmListenerService_MembersInjector(pushServiceProvider, newsRepositoryProvider);
    }

    public void injectService(SamGcmListenerService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Both providers are asked again on every injection. Whether they return shared instances
        // depends on how the providers were built.
        instance.pushService = pushServiceProvider.get();
        instance.newsRepository = newsRepositoryProvider.get();
    }
}
