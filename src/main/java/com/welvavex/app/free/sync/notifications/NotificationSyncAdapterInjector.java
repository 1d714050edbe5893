/*
 * Dagger members injector that sets NotificationSyncAdapter.lazySyncManager to a Lazy wrapping the
 * SyncManager provider.
 */
package com.welvavex.app.free.sync.notifications;

import com.welvavex.app.free.sync.SyncManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets lazySyncManager on a NotificationSyncAdapter from the given SyncManager provider.
 */
public final class NotificationSyncAdapterInjector implements MembersInjector<NotificationSyncAdapter> {
  private final Provider<SyncManager> provider;

  public NotificationSyncAdapterInjector(Provider<SyncManager> provider) {
    // Checked only when the runtime has assertions enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<NotificationSyncAdapter> create(Provider<SyncManager> provider) {
    return new NotificationSyncAdapterInjector(provider);
  }

  @Override
  public void injectMembers(NotificationSyncAdapter instance) {
    // Rejects a null target with an explicit message before the field write would fail.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DoubleCheck.lazy invokes the provider at most once and then returns the same SyncManager on
    // every get().
    instance.lazySyncManager = dagger.internal.DoubleCheck.lazy(provider);
  }
}
