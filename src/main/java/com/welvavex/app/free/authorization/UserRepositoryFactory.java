/*
 * Supplies UserRepository to the dependency graph: the providers stored at construction are each
 * asked once per get(), and their values are passed in constructor order to UserRepository.
 */
package com.welvavex.app.free.authorization;

import android.app.Application;

import com.welvavex.app.free.api.ApiService;
import com.welvavex.app.free.models.SamUser;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new UserRepository on every get() from fresh values of the four providers.
 */
public final class UserRepositoryFactory implements Factory<UserRepository> {
  private final Provider<AuthTokenManager> tokenManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SamUser> userProvider;

  private final Provider<Application> applicationProvider;

  public UserRepositoryFactory(
      Provider<AuthTokenManager> tokenManagerProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<SamUser> userProvider,
      Provider<Application> applicationProvider) {
    // Each assert checks one provider for null only when the JVM runs with assertions enabled;
    // otherwise a null provider fails later, with a NullPointerException inside get().
    assert tokenManagerProvider != null;
    this.tokenManagerProvider = tokenManagerProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserRepository get() {
    // Providers are queried left to right (token manager, API service, user, application),
    // matching the constructor's parameters; since all four types differ, a swapped argument would
    // not compile.
    return new UserRepository(
        tokenManagerProvider.get(), apiServiceProvider.get(), userProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor but returns the result typed as
   * Factory.
   */
  public static Factory<UserRepository> newInstance(
      Provider<AuthTokenManager> tokenManagerProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<SamUser> userProvider,
      Provider<Application> applicationProvider) {
    return new UserRepositoryFactory(tokenManagerProvider, apiServiceProvider, userProvider, applicationProvider);
  }
}
