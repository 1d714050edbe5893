/*
 * Sets the AuthTokenManager field of an AuthenticationInfo from a Dagger Provider, either through
 * an instance made by create() or through the static helper.
 */
package com.welvavex.app.free.models;

import dagger.MembersInjector;

import com.welvavex.app.free.authorization.AuthTokenManager;

import javax.inject.Provider;

public final class AuthenticationInfo_MembersInjector implements MembersInjector<AuthenticationInfo> {
  private final Provider<AuthTokenManager> mTokenManagerProvider;

  public AuthenticationInfo_MembersInjector(Provider<AuthTokenManager> mTokenManagerProvider) {  
    // The assert runs only when Java assertions are enabled, so with them off a null provider is
    // accepted here.
    assert mTokenManagerProvider != null;
    this.mTokenManagerProvider = mTokenManagerProvider;
  }

  public static MembersInjector<AuthenticationInfo> create(
      Provider<AuthTokenManager> mTokenManagerProvider) {
    return new AuthenticationInfo_MembersInjector(mTokenManagerProvider);
  }

  @Override
  public void injectMembers(AuthenticationInfo instance) {  
    // injectMembers rejects a null instance, while injectMTokenManager below has no such check.
    // Each call asks the provider again, so whether instances share one manager depends on that
    // provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTokenManager = mTokenManagerProvider.get();
  }

  public static void injectMTokenManager(AuthenticationInfo instance,
      Provider<AuthTokenManager> mTokenManagerProvider) {  
    instance.mTokenManager = mTokenManagerProvider.get();
  }
}
