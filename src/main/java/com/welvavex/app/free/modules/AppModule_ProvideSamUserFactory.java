/*
 * Each get() reaches provideSamUser, which constructs a new guest SamUser, and the factory holds
 * no instance of its own, so two get() calls on it return two distinct users.
 */
package com.welvavex.app.free.modules;

import com.welvavex.app.free.models.SamUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that gets {@code SamUser} from AppModule.provideSamUser on every get() call.
 */
public final class AppModule_ProvideSamUserFactory implements Factory<SamUser> {
  private final AppModule module;

  public AppModule_ProvideSamUserFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public SamUser get() {
    return Preconditions.checkNotNull(
        module.provideSamUser(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SamUser> create(AppModule module) {
    return new AppModule_ProvideSamUserFactory(module);
  }
}
