/*
 * Assembles the content API service by resolving an OkHttpClient, a RequestAuthenticator and an
 * AuthorizationRequestInterceptor from their providers and passing them to
 * NetworkModule.provideApiService. A null result throws a NullPointerException with the message
 * shown; the factory keeps nothing between calls, and create() only wraps the constructor.
 */
package com.welvavex.app.free.modules;

import com.welvavex.app.free.authenticator.RequestAuthenticator;
import com.welvavex.app.free.authorization.AuthorizationRequestInterceptor;
import com.welvavex.app.free.io.SamApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory that gets {@code SamApiInterface} from NetworkModule.provideApiService on every get() call.
 */
public final class NetworkModule_ProvideApiServiceFactory implements Factory<SamApiInterface> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<RequestAuthenticator> authenticatorProvider;

  private final Provider<AuthorizationRequestInterceptor> interceptorProvider;

  public NetworkModule_ProvideApiServiceFactory(NetworkModule module, Provider<OkHttpClient> clientProvider, Provider<RequestAuthenticator> authenticatorProvider, Provider<AuthorizationRequestInterceptor> interceptorProvider) {
    // Assertions are normally disabled at run time, so these lines do not stop a null provider
    // from being stored.
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert authenticatorProvider != null;
    this.authenticatorProvider = authenticatorProvider;
    assert interceptorProvider != null;
    this.interceptorProvider = interceptorProvider;
  }

  @Override public SamApiInterface get() {
    // Arguments resolve left to right, client, then authenticator, then interceptor, and each
    // get() runs the whole Retrofit build again, returning a new service object.
    return Preconditions.checkNotNull(
        module.provideApiService(clientProvider.get(), authenticatorProvider.get(), interceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SamApiInterface> create(NetworkModule module, Provider<OkHttpClient> clientProvider, Provider<RequestAuthenticator> authenticatorProvider, Provider<AuthorizationRequestInterceptor> interceptorProvider) {
    return new NetworkModule_ProvideApiServiceFactory(module, clientProvider, authenticatorProvider, interceptorProvider);
  }
}
