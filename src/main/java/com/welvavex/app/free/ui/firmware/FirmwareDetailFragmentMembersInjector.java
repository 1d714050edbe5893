/*
 * Fills a FirmwareDetailFragment's dependencies from three providers held since construction.
 * injectMembers rejects a null fragment, passes the two analytics providers to
 * AnalyticsFieldInjector, and assigns syncManager directly. The direct assignment compiles because
 * that field is protected and this class is in the same package.
 */
package com.welvavex.app.free.ui.firmware;

import b.b_2;

import com.google.android.gms.analytics.h;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.welvavex.app.free.sync.SyncManager;
import com.welvavex.app.free.ui.fragments.AnalyticsFieldInjector;

import javax.a.a_2;

public final class FirmwareDetailFragmentMembersInjector implements
        b_2<FirmwareDetailFragment> {
  private final a_2<h> gaTrackerProvider;
  private final a_2<FirebaseAnalytics> firebaseAnalyticsProvider;
  private final a_2<SyncManager> syncManagerProvider;

  public FirmwareDetailFragmentMembersInjector(
      a_2<h> gaTrackerProvider,
      a_2<FirebaseAnalytics> firebaseAnalyticsProvider,
      a_2<SyncManager> syncManagerProvider) {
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
  public static b_2<FirmwareDetailFragment> create(
      a_2<h> gaTrackerProvider,
      a_2<FirebaseAnalytics> firebaseAnalyticsProvider,
      a_2<SyncManager> syncManagerProvider) {
    return new FirmwareDetailFragmentMembersInjector(
        gaTrackerProvider, firebaseAnalyticsProvider, syncManagerProvider);
  }

  @Override
  public void injectMembers(FirmwareDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AnalyticsFieldInjector.injectTracker(instance, gaTrackerProvider);
    AnalyticsFieldInjector.injectAnalytics(instance, firebaseAnalyticsProvider);
    // get is called on every injection, so each fragment receives whatever the provider returns at
    // that moment.
    instance.syncManager = syncManagerProvider.get();
  }
}
