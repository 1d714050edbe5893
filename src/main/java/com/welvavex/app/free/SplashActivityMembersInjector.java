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
    private final javax.inject.Provider<AuthTokenManager> authenticatorProvider;
    private final javax.inject.Provider<UserRepository> sessionManagerProvider;
    private final javax.inject.Provider<AccountService> userRepositoryProvider;

    public SplashActivityMembersInjector(
            javax.inject.Provider<AuthTokenManager> authenticatorProvider,
            javax.inject.Provider<UserRepository> sessionManagerProvider,
            javax.inject.Provider<AccountService> userRepositoryProvider) {

        // These null checks run only when Java assertions are enabled; otherwise a null provider
        // is stored and fails later at get().
        assert authenticatorProvider != null;
        this.authenticatorProvider = authenticatorProvider;

        assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;

        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public void injectMembers(SplashActivity instance) {

        // Delegates to injectFields, which also serves direct callers and does the null check.
        injectFields(instance);
    }

    public static dagger.MembersInjector<SplashActivity> create(
            javax.inject.Provider<AuthTokenManager> authenticatorProvider,
            javax.inject.Provider<UserRepository> sessionManagerProvider,
            javax.inject.Provider<AccountService> userRepositoryProvider) {

        return new SplashActivityMembersInjector(authenticatorProvider, sessionManagerProvider, userRepositoryProvider);
    }

    public void injectFields(SplashActivity instance) {

        // Fails fast with a clear message instead of a bare NullPointerException on the first
        // field assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.authenticator = authenticatorProvider.get();
        instance.sessionManager = sessionManagerProvider.get();
        instance.userRepository = userRepositoryProvider.get();
    }
}
