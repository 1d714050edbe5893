/*
 * Fills a SamFitActivity's dependency fields from six providers. Four of them match the fields
 * inherited from BaseNavigationActivity, and two supply fields of SamFitActivity itself: the API
 * interface and the notifications service. The constructor, or create, stores the providers.
 * inject, or the untyped injectMembers, then takes a value from each provider and assigns it.
 */
package com.welvavex.app.free.ui.activities;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.welvavex.app.free.authorization.AuthTokenManager;
import com.welvavex.app.free.authorization.UserRepository;
import com.welvavex.app.free.service.AccountService;
import com.welvavex.app.free.service.NotificationsService;
import com.welvavex.app.free.io.SamApiInterface;
import com.welvavex.app.free.sync.SyncManager;

public final class SamFitActivityInjector implements MembersInjector {
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<AuthTokenManager> authTokenManagerProvider;
    private final Provider<SyncManager> syncManagerProvider;
    private final Provider<AccountService> accountServiceProvider;
    /**
     * Supplies apiInterface and notificationsService, which the base activity does not declare.
     */
    private final Provider<SamApiInterface> apiInterfaceProvider;
    private final Provider<NotificationsService> notificationsServiceProvider;

    @Override
    public void injectMembers(Object instance) {
        inject((SamFitActivity) instance);
    }

    public SamFitActivityInjector(Provider<UserRepository> userRepositoryProvider, Provider<AuthTokenManager> authTokenManagerProvider, Provider<SyncManager> syncManagerProvider, Provider<AccountService> accountServiceProvider, Provider<SamApiInterface> apiInterfaceProvider, Provider<NotificationsService> notificationsServiceProvider) {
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
        assert apiInterfaceProvider != null;
        this.apiInterfaceProvider = apiInterfaceProvider;
        assert notificationsServiceProvider != null;
        this.notificationsServiceProvider = notificationsServiceProvider;
    }

    public static MembersInjector<SamFitActivity> create(Provider<UserRepository> userRepositoryProvider, Provider<AuthTokenManager> authTokenManagerProvider, Provider<SyncManager> syncManagerProvider, Provider<AccountService> accountServiceProvider, Provider<SamApiInterface> apiInterfaceProvider, Provider<NotificationsService> notificationsServiceProvider) {
        return new SamFitActivityInjector(userRepositoryProvider, authTokenManagerProvider, syncManagerProvider, accountServiceProvider, apiInterfaceProvider, notificationsServiceProvider);
    }

    /**
     * Rejects null up front, so no field is assigned. SyncManager is wrapped by DoubleCheck.lazy
     * and is only obtained on the first get(), then reused; the other five are fetched
     * immediately, in the order below.
     */
    public void inject(SamFitActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userRepository = userRepositoryProvider.get();
        instance.authTokenManager = authTokenManagerProvider.get();
        instance.syncManager = dagger.internal.DoubleCheck.lazy(syncManagerProvider);
        instance.accountService = accountServiceProvider.get();
        // These two assignments target SamFitActivity's own fields, so they only compile because
        // that class declares them as accessible in this package.
        instance.apiInterface = apiInterfaceProvider.get();
        instance.notificationsService = notificationsServiceProvider.get();
    }
}
