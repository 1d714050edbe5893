/*
 * Resolves the Activity on each get(), hands it to FragmentModule.providesFirebaseAnalytics and
 * rejects a null result with the message shown; create() just calls the constructor.
 */
package com.welvavex.app.free.modules;

import android.app.Activity;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that gets {@code FirebaseAnalytics} from FragmentModule.providesFirebaseAnalytics on every get() call.
 */
public final class FragmentModule_ProvidesFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final FragmentModule module;

  private final Provider<Activity> activityProvider;

  public FragmentModule_ProvidesFirebaseAnalyticsFactory(FragmentModule module, Provider<Activity> activityProvider) {
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override public FirebaseAnalytics get() {
    // FirebaseAnalytics.getInstance returns the library's one shared instance, so unlike the
    // tracker factory, repeated get() calls hand back the same object whichever Activity is
    // passed.
    return Preconditions.checkNotNull(
        module.providesFirebaseAnalytics(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseAnalytics> create(FragmentModule module, Provider<Activity> activityProvider) {
    return new FragmentModule_ProvidesFirebaseAnalyticsFactory(module, activityProvider);
  }
}
