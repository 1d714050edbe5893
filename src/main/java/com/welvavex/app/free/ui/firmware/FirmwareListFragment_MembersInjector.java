/*
 * Fills a FirmwareListFragment's injected fields from five Providers given to the constructor or
 * to create. injectMembers casts its argument and calls injectFirmwareFields. That method sets the
 * tracker and analytics fields through AnalyticsBaseFragment_MembersInjector, then syncManager, user and
 * authManager, calling get() once on each provider per injection.
 */
package com.welvavex.app.free.ui.firmware;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.welvavex.app.free.authorization.UserRepository;
import com.welvavex.app.free.models.SamUser;
import com.welvavex.app.free.sync.SyncManager;
import com.welvavex.app.free.ui.fragments.AnalyticsBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Raw MembersInjector, so injectMembers takes Object; any instance that is not a
 * FirmwareListFragment fails the cast.
 */
public final class FirmwareListFragment_MembersInjector implements MembersInjector {
    private final Provider<SyncManager> syncManagerProvider;
    private final Provider<SamUser> userProvider;
    private final Provider<UserRepository> authManagerProvider;
    private final Provider<Tracker> analyticsTrackerProvider;
    private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    @Override
    public void injectMembers(final Object instance) {
        injectFirmwareFields((FirmwareListFragment) instance);
    }

    public FirmwareListFragment_MembersInjector(
            Provider<Tracker> analyticsTrackerProvider,
            Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
            Provider<SyncManager> syncManagerProvider,
            Provider<SamUser> userProvider,
            Provider<UserRepository> authManagerProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider is stored
        // and fails later at get().
        assert analyticsTrackerProvider != null;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        assert firebaseAnalyticsProvider != null;
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
        assert syncManagerProvider != null;
        this.syncManagerProvider = syncManagerProvider;
        assert userProvider != null;
        this.userProvider = userProvider;
        assert authManagerProvider != null;
        this.authManagerProvider = authManagerProvider;
    }

    /**
     * Takes the providers in the same order as the constructor and returns a new injector typed
     * for FirmwareListFragment.
     */
    public static MembersInjector<FirmwareListFragment> create(
            Provider<Tracker> analyticsTrackerProvider,
            Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
            Provider<SyncManager> syncManagerProvider,
            Provider<SamUser> userProvider,
            Provider<UserRepository> authManagerProvider) {
        return new FirmwareListFragment_MembersInjector(
                analyticsTrackerProvider,
                firebaseAnalyticsProvider,
                syncManagerProvider,
                userProvider,
                authManagerProvider);
    }

    public void injectFirmwareFields(FirmwareListFragment instance) {
        if (instance == null) {
            // An explicit check, so a null fragment always fails here, even with assertions off.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        AnalyticsBaseFragment_MembersInjector.injectTracker(instance, analyticsTrackerProvider);
        AnalyticsBaseFragment_MembersInjector.injectAnalytics(instance, firebaseAnalyticsProvider);
        // The fragment's own fields come last and are direct field writes, so they must stay
        // non-private.
        instance.syncManager = syncManagerProvider.get();
        instance.user = userProvider.get();
        instance.authManager = authManagerProvider.get();
    }
}
