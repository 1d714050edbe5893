/*
 * A Dagger members injector for AuthenticatorService, called from its onCreate. It writes the
 * apiService field, which the service then passes to the AccountAuthenticator it builds.
 */
package com.welvavex.app.free.authenticator;

import com.welvavex.app.free.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticatorServiceInjector implements MembersInjector<AuthenticatorService> {
  private final Provider<ApiService> apiServiceProvider;

  public AuthenticatorServiceInjector(Provider<ApiService> apiServiceProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<AuthenticatorService> create(Provider<ApiService> apiServiceProvider) {
    return new AuthenticatorServiceInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(AuthenticatorService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection calls get() anew; whether the instance is shared depends on the provider.
    instance.apiService = apiServiceProvider.get();
  }
}
