/*
 * Supplies AuthTokenManager to the dependency graph: the AccountManager provider held since
 * construction is asked once per get() and its value goes straight into the AuthTokenManager
 * constructor.
 */
package com.welvavex.app.free.authorization;

import android.accounts.AccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AuthTokenManager on every get(); the component scopes it.
 */
public final class AuthTokenManagerFactory implements Factory<AuthTokenManager> {
  private final Provider<AccountManager> accountManagerProvider;

  public AuthTokenManagerFactory(Provider<AccountManager> accountManagerProvider) {
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public AuthTokenManager get() {
    // Because the provider is asked on each call, each new manager gets whatever AccountManager
    // the provider hands back at that moment.
    return new AuthTokenManager(accountManagerProvider.get());
  }

  public static Factory<AuthTokenManager> newInstance(Provider<AccountManager> accountManagerProvider) {
    return new AuthTokenManagerFactory(accountManagerProvider);
  }
}
