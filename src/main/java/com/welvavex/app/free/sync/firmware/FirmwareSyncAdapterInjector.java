/*
 * Dagger members injector that fills FirmwareSyncAdapter.lazySyncManager. It wraps the SyncManager
 * provider in a Lazy.
 */
package com.welvavex.app.free.sync.firmware;

import com.welvavex.app.free.sync.SyncManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets lazySyncManager on a FirmwareSyncAdapter from the given SyncManager provider.
 */
public final class FirmwareSyncAdapterInjector implements MembersInjector<FirmwareSyncAdapter> {
  private final Provider<SyncManager> provider;

  public FirmwareSyncAdapterInjector(Provider<SyncManager> provider) {
    // Only checked when assertions are enabled; otherwise a null provider is stored and fails
    // later.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<FirmwareSyncAdapter> create(Provider<SyncManager> provider) {
    return new FirmwareSyncAdapterInjector(provider);
  }

  @Override
  public void injectMembers(FirmwareSyncAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DoubleCheck.lazy calls the provider at most once per Lazy and caches the result, so each
    // adapter instance holds its own lazily created SyncManager.
    instance.lazySyncManager = dagger.internal.DoubleCheck.lazy(provider);
  }
}
