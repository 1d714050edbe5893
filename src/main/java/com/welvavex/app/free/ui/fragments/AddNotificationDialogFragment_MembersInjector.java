/*
 * Dagger members injector that sets AddNotificationDialogFragment's apiInterface field from the
 * provider it was built with.
 */
package com.welvavex.app.free.ui.fragments;

import com.welvavex.app.free.io.SamApiInterface;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddNotificationDialogFragment_MembersInjector implements MembersInjector<AddNotificationDialogFragment> {

    private final Provider<SamApiInterface> apiProvider;

    public AddNotificationDialogFragment_MembersInjector(Provider<SamApiInterface> apiProvider) {
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public static MembersInjector<AddNotificationDialogFragment> create(Provider<SamApiInterface> apiProvider) {
        return new AddNotificationDialogFragment_MembersInjector(apiProvider);
    }

    @Override
    public void injectMembers(AddNotificationDialogFragment instance) {
        // A null fragment is rejected before the provider is asked for anything. Each injection
        // calls get again, so sharing depends on the binding.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.apiInterface = apiProvider.get();
    }
}
