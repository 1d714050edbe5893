/*
 * Dagger members injector that fills all of DeviceInfoFragment's injected fields from four
 * providers fixed at construction. These include the tracker and FirebaseAnalytics fields
 * inherited from AnalyticsBaseFragment.
 */
package com.welvavex.app.free.ui.fragments;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.welvavex.app.free.authorization.UserRepository;
import com.welvavex.app.free.models.SamUser;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceInfoFragment_MembersInjector implements MembersInjector<DeviceInfoFragment> {

    private final Provider<Tracker> trackerProvider;
    private final Provider<FirebaseAnalytics> analyticsProvider;
    /**
     * The naming crosses here: userProvider supplies the SamUser for the fragment's user field,
     * while authSessionProvider supplies the UserRepository stored in the fragment field that is
     * itself named userProvider.
     */
    private final Provider<SamUser> userProvider;
    private final Provider<UserRepository> authSessionProvider;

    public DeviceInfoFragment_MembersInjector(Provider<Tracker> trackerProvider, Provider<FirebaseAnalytics> analyticsProvider, Provider<SamUser> userProvider, Provider<UserRepository> authSessionProvider) {
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert userProvider != null;
        this.userProvider = userProvider;
        assert authSessionProvider != null;
        this.authSessionProvider = authSessionProvider;
    }

    public static MembersInjector<DeviceInfoFragment> create(Provider<Tracker> trackerProvider, Provider<FirebaseAnalytics> analyticsProvider, Provider<SamUser> userProvider, Provider<UserRepository> authSessionProvider) {
        return new DeviceInfoFragment_MembersInjector(trackerProvider, analyticsProvider, userProvider, authSessionProvider);
    }

    @Override
    public void injectMembers(DeviceInfoFragment instance) {
        // A null fragment is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.tracker = trackerProvider.get();
        instance.firebaseAnalytics = analyticsProvider.get();
        // The user field holds whatever SamUser the binding yields at injection time. Later
        // changes reach the fragment only through the repository's observable.
        instance.user = userProvider.get();
        instance.userProvider = authSessionProvider.get();
    }
}
