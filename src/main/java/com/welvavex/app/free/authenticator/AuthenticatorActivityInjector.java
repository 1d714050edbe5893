/*
 * A Dagger members injector for AuthenticatorActivity that writes its package-visible
 * accountManager and userRepository fields from two providers. The activity runs it through the
 * app component at the start of onCreate, before it reads the launching intent. Both fields are
 * therefore set by the time onSignedIn uses the account manager.
 */
package com.welvavex.app.free.authenticator;

import android.accounts.AccountManager;

import com.welvavex.app.free.authorization.UserRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills AuthenticatorActivity's account manager and user repository from the given providers.
 */
public final class AuthenticatorActivityInjector implements MembersInjector<AuthenticatorActivity> {
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public AuthenticatorActivityInjector(Provider<AccountManager> accountManagerProvider, Provider<UserRepository> userRepositoryProvider) {
        assert accountManagerProvider != null;
        this.accountManagerProvider = accountManagerProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<AuthenticatorActivity> create(Provider<AccountManager> accountManagerProvider, Provider<UserRepository> userRepositoryProvider) {
        return new AuthenticatorActivityInjector(accountManagerProvider, userRepositoryProvider);
    }

    @Override
    public void injectMembers(AuthenticatorActivity instance) {
        // A null target is rejected with an explicit exception before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is read once per injection, account manager first.
        instance.accountManager = accountManagerProvider.get();
        instance.userRepository = userRepositoryProvider.get();
    }
}
