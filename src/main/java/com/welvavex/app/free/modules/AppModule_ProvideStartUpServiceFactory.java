/*
 * Builds the UserSyncManager for start-up by resolving a UserRepository and an AuthTokenManager
 * from their providers and handing both to AppModule.provideStartUpService. The result is
 * null-checked with the message shown, and nothing is cached between calls; create() only wraps
 * the constructor.
 */
package com.welvavex.app.free.modules;

import com.welvavex.app.free.authorization.AuthTokenManager;
import com.welvavex.app.free.authorization.UserRepository;
import com.welvavex.app.free.service.UserSyncManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that gets {@code UserSyncManager} from AppModule.provideStartUpService on every get() call.
 */
public final class AppModule_ProvideStartUpServiceFactory implements Factory<UserSyncManager> {
  private final AppModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthTokenManager> tokenManagerProvider;

  public AppModule_ProvideStartUpServiceFactory(AppModule module, Provider<UserRepository> userRepositoryProvider, Provider<AuthTokenManager> tokenManagerProvider) {
    assert module != null;
    this.module = module;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert tokenManagerProvider != null;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override public UserSyncManager get() {
    // Java evaluates the arguments left to right, so the repository is resolved before the token
    // manager, and a failure while building it means the token manager is never requested; each
    // call yields a new UserSyncManager.
    return Preconditions.checkNotNull(
        module.provideStartUpService(userRepositoryProvider.get(), tokenManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserSyncManager> create(AppModule module, Provider<UserRepository> userRepositoryProvider, Provider<AuthTokenManager> tokenManagerProvider) {
    return new AppModule_ProvideStartUpServiceFactory(module, userRepositoryProvider, tokenManagerProvider);
  }
}
