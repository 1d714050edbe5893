/*
 * Resolves the Application from its provider on every get(), asks AppModule for that application's
 * ContentResolver and throws a NullPointerException with the message shown should the module
 * return null. create() does nothing beyond calling the constructor.
 */
package com.welvavex.app.free.modules;

import android.app.Application;
import android.content.ContentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that gets {@code ContentResolver} from AppModule.provideContentResolver on every get() call.
 */
public final class AppModule_ProvideContentResolverFactory implements Factory<ContentResolver> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideContentResolverFactory(AppModule module, Provider<Application> applicationProvider) {
    // Asserts are checked only with assertions enabled, so in a normal run nulls pass through and
    // surface at the first get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override public ContentResolver get() {
    return Preconditions.checkNotNull(
        module.provideContentResolver(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContentResolver> create(AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideContentResolverFactory(module, applicationProvider);
  }
}
