/*
 * A Dagger factory that builds an ApiService from three providers: the sign-in service, the
 * content API and the app state store. Each get() reads every provider anew and caches nothing
 * here, so whether two ApiService instances share a store depends on what the providers return.
 */
package com.welvavex.app.free.api;

import com.welvavex.app.free.io.SamApiInterface;
import com.welvavex.app.free.io.SamAuthService;
import com.welvavex.app.free.util.AppStateHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ApiService on every get() from fresh values of the three providers.
 */
public final class ApiServiceFactory implements Factory<ApiService> {
  private final Provider<SamAuthService> authServiceProvider;

  private final Provider<SamApiInterface> apiProvider;

  private final Provider<AppStateHolder> storeProvider;

  public ApiServiceFactory(
      Provider<SamAuthService> authServiceProvider,
      Provider<SamApiInterface> apiProvider,
      Provider<AppStateHolder> storeProvider) {
    // These checks take effect only when the VM runs with assertions enabled.
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public ApiService get() {
    // The providers are read in constructor order (sign-in service, content API, store) on every
    // call.
    return new ApiService(authServiceProvider.get(), apiProvider.get(), storeProvider.get());
  }

  public static Factory<ApiService> create(
      Provider<SamAuthService> authServiceProvider,
      Provider<SamApiInterface> apiProvider,
      Provider<AppStateHolder> storeProvider) {
    return new ApiServiceFactory(authServiceProvider, apiProvider, storeProvider);
  }
}
