/*
 * Fills a MainActivity's dependency fields from four providers. The constructor, or create, stores
 * the providers. inject, or the untyped injectMembers, then takes one value from each provider and
 * assigns it to the package-private fields the activity inherits from BaseNavigationActivity.
 */
package com.welvavex.app.free.ui.activities;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.welvavex.app.free.authorization.AuthTokenManager;
import com.welvavex.app.free.authorization.UserRepository;
import com.welvavex.app.free.service.AccountService;
import com.welvavex.app.free.sync.SyncManager;

public final class MainActivityInjector implements MembersInjector {
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<AuthTokenManager> authTokenManagerProvider;
    private final Provider<SyncManager> syncManagerProvider;
    private final Provider<AccountService> accountServiceProvider;

    @Override
    public void injectMembers(Object instance) {
        inject((MainActivity) instance);
    }

    public MainActivityInjector(Provider<UserRepository> userRepositoryProvider, Provider<AuthTokenManager> authTokenManagerProvider, Provider<SyncManager> syncManagerProvider, Provider<AccountService> accountServiceProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null provider surfaces
        // later, as a NullPointerException inside inject.
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert authTokenManagerProvider != null;
        this.authTokenManagerProvider = authTokenManagerProvider;
        assert syncManagerProvider != null;
        this.syncManagerProvider = syncManagerProvider;
        assert accountServiceProvider != null;
        this.accountServiceProvider = accountServiceProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<UserRepository> userRepositoryProvider, Provider<AuthTokenManager> authTokenManagerProvider, Provider<SyncManager> syncManagerProvider, Provider<AccountService> accountServiceProvider) {
        return new MainActivityInjector(userRepositoryProvider, authTokenManagerProvider, syncManagerProvider, accountServiceProvider);
    }

    /**
     * Rejects null up front, so no field is assigned. SyncManager is wrapped by DoubleCheck.lazy
     * and is only obtained on the first get(), then reused; the other three are fetched
     * immediately.
     */
    public void inject(MainActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userRepository = userRepositoryProvider.get();
        instance.authTokenManager = authTokenManagerProvider.get();
        instance.syncManager = dagger.internal.DoubleCheck.lazy(syncManagerProvider);
        instance.accountService = accountServiceProvider.get();
    }
}
