/*
 * Fills SplashActivity's three package-private fields from providers it is given at construction.
 * Each injection calls get() on every provider once, and the instances are assigned directly to
 * the fields. This must run before the activity uses them; SplashActivity triggers it through its
 * activity component at the start of onCreate.
 */
package com.welvavex.app.free;

import com.welvavex.app.free.authorization.AuthTokenManager;
import com.welvavex.app.free.authorization.UserRepository;
import com.welvavex.app.free.service.AccountService;

public final class SplashActivityMembersInjector implements dagger.MembersInjector<SplashActivity> {
    private final javax.inject.Provider<AuthTokenManager> authTokenManagerProvider;
    private final javax.inject.Provider<UserRepository> userRepositoryProvider;
    private final javax.inject.Provider<AccountService> accountServiceProvider;

    public SplashActivityMembersInjector(
            javax.inject.Provider<AuthTokenManager> authTokenManagerProvider,
            javax.inject.Provider<UserRepository> userRepositoryProvider,
            javax.inject.Provider<AccountService> accountServiceProvider) {

        // These null checks run only when Java assertions are enabled; otherwise a null provider
        // is stored and fails later at get().
        assert authTokenManagerProvider != null;
        this.authTokenManagerProvider = authTokenManagerProvider;

        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;

        assert accountServiceProvider != null;
        this.accountServiceProvider = accountServiceProvider;
    }

    @Override
    public void injectMembers(SplashActivity instance) {

        // Delegates to injectFields, which also serves direct callers and does the null check.
        injectFields(instance);
    }

    public static dagger.MembersInjector<SplashActivity> create(
            javax.inject.Provider<AuthTokenManager> authTokenManagerProvider,
            javax.inject.Provider<UserRepository> userRepositoryProvider,
            javax.inject.Provider<AccountService> accountServiceProvider) {

        return new SplashActivityMembersInjector(authTokenManagerProvider, userRepositoryProvider, accountServiceProvider);
    }

    public void injectFields(SplashActivity instance) {

        // Fails fast with a clear message instead of a bare NullPointerException on the first
        // field assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.authTokenManager = authTokenManagerProvider.get();
        instance.userRepository = userRepositoryProvider.get();
        instance.accountService = accountServiceProvider.get();
    }
}
