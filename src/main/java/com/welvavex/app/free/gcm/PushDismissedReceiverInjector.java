package com.welvavex.app.free.gcm;

import b.b_2;

import com.welvavex.app.free.repository.NewsRepository;

/**
 * Sets the repository field on a receiver; a new repository is taken from the provider on each
 * injection.
 */
public final class PushDismissedReceiverInjector implements b_2 {
    private final javax.a.a_2<NewsRepository> repositoryProvider;

    @Override
    public void injectMembers(Object instance) {
        injectReceiver((PushDismissedReceiver) instance);
    }

    public PushDismissedReceiverInjector(javax.a.a_2<NewsRepository> repositoryProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static b_2<PushDismissedReceiver> create(javax.a.a_2<NewsRepository> repositoryProvider) {
        return new PushDismissedReceiverInjector(repositoryProvider);
    }

    /**
     * Throws on null rather than silently skipping, so a bad call fails at injection time.
     */
    public void injectReceiver(PushDismissedReceiver instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.newsRepository = repositoryProvider.get();
    }
}
