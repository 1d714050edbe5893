/*
 * Sets apiInterface and user on a SamRegistrationIntentService from two Providers under the dagger
 * MembersInjector contract. injectMembers casts its argument to that service, so any other type
 * throws ClassCastException.
 */
package com.welvavex.app.free.gcm;

import dagger.MembersInjector;

import com.welvavex.app.free.io.SamApiInterface;
import com.welvavex.app.free.models.SamUser;

public final class SamRegistrationIntentService_MembersInjector implements MembersInjector {
    private final javax.inject.Provider<SamApiInterface> apiInterfaceProvider;
    private final javax.inject.Provider<SamUser> userProvider;

    @Override
    public void injectMembers(Object instance) {
        injectService((SamRegistrationIntentService) instance);
    }

    public SamRegistrationIntentService_MembersInjector(javax.inject.Provider<SamApiInterface> apiInterfaceProvider, javax.inject.Provider<SamUser> userProvider) {
        // Checked only when assertions are enabled.
        assert apiInterfaceProvider != null;
        this.apiInterfaceProvider = apiInterfaceProvider;
        assert userProvider != null;
        this.userProvider = userProvider;
    }

    public static MembersInjector<SamRegistrationIntentService> create(javax.inject.Provider<SamApiInterface> apiInterfaceProvider, javax.inject.Provider<SamUser> userProvider) {
        return new SamRegistrationIntentService_MembersInjector(apiInterfaceProvider, userProvider);
    }

    public void injectService(SamRegistrationIntentService instance) {
        if (instance == null) {
            // A null instance fails here with a message, before either provider is asked.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks both providers anew. The service then uses user and apiInterface on
        // its worker thread.
        instance.apiInterface = apiInterfaceProvider.get();
        instance.user = userProvider.get();
    }
}
