/*
 * Links ActivityModule into the dependency graph: each get() delegates to the module and rejects a
 * null result.
 */
package com.welvavex.app.free.modules;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that gets {@code Activity} from ActivityModule.providesActivity on every get() call.
 */
public final class ActivityModule_ProvidesActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ProvidesActivityFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public Activity get() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message,
    // because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.providesActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityModule_ProvidesActivityFactory(module);
  }
}
