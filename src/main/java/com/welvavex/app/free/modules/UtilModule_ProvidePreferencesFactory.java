/*
 * Supplies a SharedPreferences instance to the Dagger graph. Each get() asks contextProvider for
 * the Application and passes it to UtilModule.providePreferences, so the module decides whether
 * one instance is shared. create builds the factory, and proxyProvidePreferences calls the module
 * method directly without the null check.
 */
package com.welvavex.app.free.modules;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvidePreferencesFactory implements Factory<SharedPreferences> {
  private final UtilModule module;

  private final Provider<Application> contextProvider;

  public UtilModule_ProvidePreferencesFactory(UtilModule module,
      Provider<Application> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override public SharedPreferences get() {  
    // A null from providePreferences throws NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(
        module.providePreferences(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(UtilModule module, Provider<Application> contextProvider) {  
    return new UtilModule_ProvidePreferencesFactory(module, contextProvider);
  }

  /** Proxies {@link UtilModule#providePreferences(Application)}. */
  public static SharedPreferences proxyProvidePreferences(UtilModule instance, Application context) {  
    return instance.providePreferences(context);
  }
}
