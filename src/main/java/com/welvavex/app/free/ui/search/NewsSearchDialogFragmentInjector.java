/*
 * Dagger members injector that sets one field, api, on NewsSearchDialogFragment. It calls the
 * provider once per injectMembers call. create is a static factory equivalent to the constructor.
 */
package com.welvavex.app.free.ui.search;

import dagger.MembersInjector;

import com.welvavex.app.free.io.SamApiInterface;

/**
 * Fills the api field on the fragment from the provider; it runs from onCreate through the
 * fragment component.
 */
public final class NewsSearchDialogFragmentInjector implements MembersInjector<NewsSearchDialogFragment> {
    private final javax.inject.Provider<SamApiInterface> apiProvider;

    public NewsSearchDialogFragmentInjector(javax.inject.Provider<SamApiInterface> apiProvider) {
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public static MembersInjector<NewsSearchDialogFragment> create(
            javax.inject.Provider<SamApiInterface> apiProvider) {
        return new NewsSearchDialogFragmentInjector(apiProvider);
    }

    @Override
    public void injectMembers(NewsSearchDialogFragment instance) {
        // A null fragment fails immediately with a NullPointerException instead of failing at the
        // field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.api = apiProvider.get();
    }
}
