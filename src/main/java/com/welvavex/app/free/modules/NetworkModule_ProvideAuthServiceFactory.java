/*
 * Resolves an OkHttpClient from its provider and hands it to NetworkModule.provideAuthService,
 * which builds the sign-in Retrofit service; a null result throws with the message shown, and
 * create() only wraps the constructor.
 */
package com.welvavex.app.free.modules;

import com.welvavex.app.free.io.SamAuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory that gets {@code SamAuthService} from NetworkModule.provideAuthService on every get() call.
 */
public final class NetworkModule_ProvideAuthServiceFactory implements Factory<SamAuthService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideAuthServiceFactory(NetworkModule module, Provider<OkHttpClient> clientProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override public SamAuthService get() {
    // Nothing is cached, so each get() reads auth_base_url again and builds a new Retrofit
    // instance around the client it was given.
    return Preconditions.checkNotNull(
        module.provideAuthService(clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SamAuthService> create(NetworkModule module, Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideAuthServiceFactory(module, clientProvider);
  }
}
