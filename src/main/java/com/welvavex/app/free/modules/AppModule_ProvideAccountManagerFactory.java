/*
 * Connects AppModule to the Application binding: get() resolves the Application, passes it to
 * provideAccountManager and rejects a null result with a NullPointerException carrying the message
 * shown. No instance is kept here, so each get() repeats the lookup, and create() only calls the
 * constructor.
 */
package com.welvavex.app.free.modules;

import android.accounts.AccountManager;
import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that gets {@code AccountManager} from AppModule.provideAccountManager on every get() call.
 */
public final class AppModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideAccountManagerFactory(AppModule module, Provider<Application> applicationProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails later inside get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override public AccountManager get() {
    return Preconditions.checkNotNull(
        module.provideAccountManager(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountManager> create(AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideAccountManagerFactory(module, applicationProvider);
  }
}
