/*
 * Resolves an AuthTokenManager and a SamUser from their providers and passes both to
 * NetworkModule.provideAuthorizationRequestInterceptor, null-checking the result with the message
 * shown. The factory stores only the module and the two providers, so every get() produces a new
 * interceptor; create() only wraps the constructor.
 */
package com.welvavex.app.free.modules;

import com.welvavex.app.free.authorization.AuthTokenManager;
import com.welvavex.app.free.authorization.AuthorizationRequestInterceptor;
import com.welvavex.app.free.models.SamUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that gets {@code AuthorizationRequestInterceptor} from NetworkModule.provideAuthorizationRequestInterceptor on every get() call.
 */
public final class NetworkModule_ProvideAuthorizationRequestInterceptorFactory implements Factory<AuthorizationRequestInterceptor> {
  private final NetworkModule module;

  private final Provider<AuthTokenManager> tokenManagerProvider;

  private final Provider<SamUser> userProvider;

  public NetworkModule_ProvideAuthorizationRequestInterceptorFactory(NetworkModule module, Provider<AuthTokenManager> tokenManagerProvider, Provider<SamUser> userProvider) {
    // These asserts only fire with assertions enabled, so an ordinary build stores whatever it is
    // given.
    assert module != null;
    this.module = module;
    assert tokenManagerProvider != null;
    this.tokenManagerProvider = tokenManagerProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  @Override public AuthorizationRequestInterceptor get() {
    // The token manager is resolved before the user because Java evaluates arguments left to
    // right; the new interceptor is built around the token manager alone.
    return Preconditions.checkNotNull(
        module.provideAuthorizationRequestInterceptor(tokenManagerProvider.get(), userProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthorizationRequestInterceptor> create(NetworkModule module, Provider<AuthTokenManager> tokenManagerProvider, Provider<SamUser> userProvider) {
    return new NetworkModule_ProvideAuthorizationRequestInterceptorFactory(module, tokenManagerProvider, userProvider);
  }
}
