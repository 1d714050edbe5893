/*
 * Fills a PushDismissedReceiver's newsRepository from a Provider under the dagger MembersInjector
 * contract. injectMembers casts its argument and hands it to injectReceiver, which rejects null.
 */
package com.welvavex.app.free.gcm;

import dagger.MembersInjector;

import com.welvavex.app.free.repository.NewsRepository;

public final class PushDismissedReceiverInjector implements MembersInjector {
    private final javax.inject.Provider<NewsRepository> repositoryProvider;

    @Override
    public void injectMembers(Object instance) {
        injectReceiver((PushDismissedReceiver) instance);
    }

    public PushDismissedReceiverInjector(javax.inject.Provider<NewsRepository> repositoryProvider) {
        // This check runs only when assertions are enabled.
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<PushDismissedReceiver> create(javax.inject.Provider<NewsRepository> repositoryProvider) {
        return new PushDismissedReceiverInjector(repositoryProvider);
    }

    public void injectReceiver(PushDismissedReceiver instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Provider.get is called on every injection, so each receiver gets whatever instance the
        // provider returns at that time.
        instance.newsRepository = repositoryProvider.get();
    }
}
