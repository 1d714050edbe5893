/*
 * Resolves an AuthTokenManager and a SamUser and passes them to
 * NetworkModule.provideRequestAuthenticator, which wraps the token manager in a new
 * RequestAuthenticator; a null result throws with the message shown, and create() only wraps the
 * constructor.
 */
package com.welvavex.app.free.modules;

import com.welvavex.app.free.authenticator.RequestAuthenticator;
import com.welvavex.app.free.authorization.AuthTokenManager;
import com.welvavex.app.free.models.SamUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that gets {@code RequestAuthenticator} from NetworkModule.provideRequestAuthenticator on every get() call.
 */
public final class NetworkModule_ProvideRequestAuthenticatorFactory implements Factory<RequestAuthenticator> {
  private final NetworkModule module;

  private final Provider<AuthTokenManager> tokenManagerProvider;

  private final Provider<SamUser> userProvider;

  public NetworkModule_ProvideRequestAuthenticatorFactory(NetworkModule module, Provider<AuthTokenManager> tokenManagerProvider, Provider<SamUser> userProvider) {
    // Assertions are disabled by default, so a null provider passes here and only fails once get()
    // calls it.
    assert module != null;
    this.module = module;
    assert tokenManagerProvider != null;
    this.tokenManagerProvider = tokenManagerProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  @Override public RequestAuthenticator get() {
    // Nothing is stored between calls, so each get() yields a separate RequestAuthenticator; the
    // token manager is resolved first, as arguments evaluate left to right.
    return Preconditions.checkNotNull(
        module.provideRequestAuthenticator(tokenManagerProvider.get(), userProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestAuthenticator> create(NetworkModule module, Provider<AuthTokenManager> tokenManagerProvider, Provider<SamUser> userProvider) {
    return new NetworkModule_ProvideRequestAuthenticatorFactory(module, tokenManagerProvider, userProvider);
  }
}
