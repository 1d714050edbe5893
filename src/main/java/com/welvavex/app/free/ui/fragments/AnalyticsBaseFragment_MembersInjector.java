/*
 * Members injector that sets the tracker and FirebaseAnalytics fields of any
 * AnalyticsBaseFragment. injectMembers sets both through injectFields from the providers it was
 * built with, while the static helpers set one field at a time from a provider passed in.
 */
package com.welvavex.app.free.ui.fragments;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AnalyticsBaseFragment_MembersInjector implements MembersInjector<AnalyticsBaseFragment> {
    private Provider<Tracker> trackerProvider;
    private Provider<FirebaseAnalytics> analyticsProvider;

    public AnalyticsBaseFragment_MembersInjector(Provider<Tracker> trackerProvider, Provider<FirebaseAnalytics> analyticsProvider) {
        this.trackerProvider = trackerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(AnalyticsBaseFragment instance) {
        injectFields(instance);
    }

    public void injectFields(AnalyticsBaseFragment instance) {
        // Rejects a null fragment before either provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.tracker = this.trackerProvider.get();
        instance.firebaseAnalytics = this.analyticsProvider.get();
    }

    /**
     * Needs no injector instance, so another injector can reuse it. A null instance throws
     * NullPointerException on the field write.
     */
    public static void injectTracker(AnalyticsBaseFragment instance, Provider<Tracker> trackerProvider) {
        instance.tracker = trackerProvider.get();
    }

    public static void injectAnalytics(AnalyticsBaseFragment instance, Provider<FirebaseAnalytics> analyticsProvider) {
        instance.firebaseAnalytics = analyticsProvider.get();
    }
}
