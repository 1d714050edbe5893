/*
 * Dagger members injector that sets NewsSyncAdapter.lazySyncManager by wrapping the SyncManager
 * provider in a Lazy.
 */
package com.welvavex.app.free.sync.news;

import com.welvavex.app.free.sync.SyncManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets lazySyncManager on a NewsSyncAdapter from the given SyncManager provider.
 */
public final class NewsSyncAdapterInjector implements MembersInjector<NewsSyncAdapter> {
  private final Provider<SyncManager> provider;

  public NewsSyncAdapterInjector(Provider<SyncManager> provider) {
    // Only enforced when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<NewsSyncAdapter> create(Provider<SyncManager> provider) {
    return new NewsSyncAdapterInjector(provider);
  }

  @Override
  public void injectMembers(NewsSyncAdapter instance) {
    // Fails fast with a clear message instead of failing on the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DoubleCheck.lazy calls the provider at most once and caches the SyncManager for this
    // adapter.
    instance.lazySyncManager = dagger.internal.DoubleCheck.lazy(provider);
  }
}
