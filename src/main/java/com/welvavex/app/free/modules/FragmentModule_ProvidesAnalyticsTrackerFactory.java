/*
 * Resolves the Activity from its provider on each get(), passes it to
 * FragmentModule.providesAnalyticsTracker and throws a NullPointerException with the message shown
 * if that returns null; create() just calls the constructor.
 */
package com.welvavex.app.free.modules;

import android.app.Activity;

import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that gets {@code Tracker} from FragmentModule.providesAnalyticsTracker on every get() call.
 */
public final class FragmentModule_ProvidesAnalyticsTrackerFactory implements Factory<Tracker> {
  private final FragmentModule module;

  private final Provider<Activity> activityProvider;

  public FragmentModule_ProvidesAnalyticsTrackerFactory(FragmentModule module, Provider<Activity> activityProvider) {
    // With assertions off, as in a normal run, these checks are skipped and a null only shows up
    // in get().
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override public Tracker get() {
    // No Tracker is kept here, so two get() calls give two trackers.
    return Preconditions.checkNotNull(
        module.providesAnalyticsTracker(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Tracker> create(FragmentModule module, Provider<Activity> activityProvider) {
    return new FragmentModule_ProvidesAnalyticsTrackerFactory(module, activityProvider);
  }
}
