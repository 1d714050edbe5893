/*
 * Dagger members injector that assigns SearchDialogFragment's apiInterface from a Provider,
 * calling get() on the provider at each injectMembers call.
 */
package com.welvavex.app.free.ui.search;

import com.welvavex.app.free.io.SamApiInterface;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchDialogFragmentMembersInjector implements MembersInjector<SearchDialogFragment> {
    private final Provider<SamApiInterface> apiProvider;

    public SearchDialogFragmentMembersInjector(Provider<SamApiInterface> apiProvider) {
        // Checked only when Java assertions are enabled.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public static MembersInjector<SearchDialogFragment> create(Provider<SamApiInterface> apiProvider) {
        return new SearchDialogFragmentMembersInjector(apiProvider);
    }

    @Override
    public void injectMembers(SearchDialogFragment instance) {
        // A null target is rejected with a NullPointerException before the provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The direct field write works because apiInterface is protected and this class shares its
        // package.
        instance.apiInterface = apiProvider.get();
    }
}
