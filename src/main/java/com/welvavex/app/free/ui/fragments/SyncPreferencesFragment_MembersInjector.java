/*
 * Dagger members injector that fills SyncPreferencesFragment's userService and authManager fields
 * from the two providers it was built with.
 */
package com.welvavex.app.free.ui.fragments;

import com.welvavex.app.free.authorization.AuthTokenManager;
import com.welvavex.app.free.service.AccountService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SyncPreferencesFragment_MembersInjector implements MembersInjector<SyncPreferencesFragment> {
    private final Provider<AccountService> userServiceProvider;
    private final Provider<AuthTokenManager> authManagerProvider;

    public SyncPreferencesFragment_MembersInjector(Provider<AccountService> userServiceProvider, Provider<AuthTokenManager> authManagerProvider) {
        // Asserts only run when assertions are enabled. Otherwise a null provider surfaces later,
        // as a NullPointerException inside injectMembers.
        assert userServiceProvider != null;
        this.userServiceProvider = userServiceProvider;
        assert authManagerProvider != null;
        this.authManagerProvider = authManagerProvider;
    }

    public static MembersInjector<SyncPreferencesFragment> create(Provider<AccountService> userServiceProvider, Provider<AuthTokenManager> authManagerProvider) {
        return new SyncPreferencesFragment_MembersInjector(userServiceProvider, authManagerProvider);
    }

    @Override
    public void injectMembers(SyncPreferencesFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get is called on every injection, so whether fragments share an instance depends on the
        // provider's binding scope.
        instance.userService = userServiceProvider.get();
        instance.authManager = authManagerProvider.get();
    }
}
