package com.welvavex.app.free.ui.search;

import b.b_2;

import com.welvavex.app.free.io.SamApiInterface;

/**
 * Fills the api field on the fragment from the provider; it runs from onCreate through the
 * activity component.
 */
public final class SearchDialogFragmentInjector implements b_2<SearchDialogFragment2> {
    private final javax.a.a_2<SamApiInterface> apiProvider;

    public SearchDialogFragmentInjector(javax.a.a_2<SamApiInterface> apiProvider) {
        // Only checked when assertions are enabled.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public static b_2<SearchDialogFragment2> create(
            javax.a.a_2<SamApiInterface> apiProvider) {
        return new SearchDialogFragmentInjector(apiProvider);
    }

    @Override
    public void injectMembers(SearchDialogFragment2 instance) {
        // Fails fast with a message instead of failing on field access.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.api = apiProvider.get();
    }
}
