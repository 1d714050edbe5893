package com.welvavex.app.free.gcm;

import b.b_2;

import com.welvavex.app.free.io.SamApiInterface;
import com.welvavex.app.free.models.SamUser;

/**
 * Fills the api and user fields used when registering the device token.
 */
public final class SamRegistrationIntentService_MembersInjector implements b_2 {
    private final javax.a.a_2<SamApiInterface> apiInterfaceProvider;
    private final javax.a.a_2<SamUser> userProvider;

    @Override
    public void injectMembers(Object instance) {
        injectService((SamRegistrationIntentService) instance);
    }

    public SamRegistrationIntentService_MembersInjector(javax.a.a_2<SamApiInterface> apiInterfaceProvider, javax.a.a_2<SamUser> userProvider) {
        assert apiInterfaceProvider != null;
        this.apiInterfaceProvider = apiInterfaceProvider;
        assert userProvider != null;
        this.userProvider = userProvider;
    }

    public static b_2<SamRegistrationIntentService> create(javax.a.a_2<SamApiInterface> apiInterfaceProvider, javax.a.a_2<SamUser> userProvider) {
        return new SamRegistrationIntentService_MembersInjector(apiInterfaceProvider, userProvider);
    }

    /**
     * Runs from the service constructor, so both fields are set before onHandleIntent uses them.
     */
    public void injectService(SamRegistrationIntentService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.apiInterface = apiInterfaceProvider.get();
        instance.user = userProvider.get();
    }
}
