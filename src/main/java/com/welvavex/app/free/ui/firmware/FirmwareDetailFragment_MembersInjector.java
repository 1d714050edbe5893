/*
 * Fills a FirmwareDetailFragment's dependencies from three providers held since construction.
 * injectMembers rejects a null fragment, passes the two analytics providers to
 * AnalyticsBaseFragment_MembersInjector, and assigns syncManager directly. The direct assignment compiles because
 * that field is protected and this class is in the same package.
 */
package com.welvavex.app.free.ui.firmware;

import dagger.MembersInjector;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.welvavex.app.free.sync.SyncManager;
import com.welvavex.app.free.ui.fragments.AnalyticsBaseFragment_MembersInjector;

import javax.inject.Provider;

public final class FirmwareDetailFragment_MembersInjector implements
        MembersInjector<FirmwareDetailFragment> {
  private final Provider<Tracker> gaTrackerProvider;
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
  private final Provider<SyncManager> syncManagerProvider;

  public FirmwareDetailFragment_MembersInjector(
      Provider<Tracker> gaTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<SyncManager> syncManagerProvider) {
    // These assert checks run only when Java assertions are enabled; otherwise a null provider is
    // stored as is.
    assert gaTrackerProvider != null;
    this.gaTrackerProvider = gaTrackerProvider;
    assert firebaseAnalyticsProvider != null;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    assert syncManagerProvider != null;
    this.syncManagerProvider = syncManagerProvider;
  }

  /**
   * Static factory that does the same as calling the constructor.
   */
  public static MembersInjector<FirmwareDetailFragment> create(
      Provider<Tracker> gaTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<SyncManager> syncManagerProvider) {
    return new FirmwareDetailFragment_MembersInjector(
        gaTrackerProvider, firebaseAnalyticsProvider, syncManagerProvider);
  }

  @Override
  public void injectMembers(FirmwareDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AnalyticsBaseFragment_MembersInjector.injectTracker(instance, gaTrackerProvider);
    AnalyticsBaseFragment_MembersInjector.injectAnalytics(instance, firebaseAnalyticsProvider);
    // get is called on every injection, so each fragment receives whatever the provider returns at
    // that moment.
    instance.syncManager = syncManagerProvider.get();
  }
}
