/*
 * Assigns the three service fields of a SyncManager from their providers; this works because those
 * fields are package-private and this class is in the same package. injectMembers must run before
 * any SyncManager sync method, and the factory ensures this by calling it right after
 * construction.
 */
package com.welvavex.app.free.sync;

import com.welvavex.app.free.service.FirmwareService;
import com.welvavex.app.free.service.NewsService;
import com.welvavex.app.free.service.NotificationsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncManagerMembersInjector implements MembersInjector<SyncManager> {
  private final Provider<NewsService> newsApiProvider;
  private final Provider<FirmwareService> firmwareApiProvider;
  private final Provider<NotificationsService> notificationApiProvider;

  public SyncManagerMembersInjector(
      Provider<NewsService> newsApiProvider,
      Provider<FirmwareService> firmwareApiProvider,
      Provider<NotificationsService> notificationApiProvider) {
    assert newsApiProvider != null;
    this.newsApiProvider = newsApiProvider;
    assert firmwareApiProvider != null;
    this.firmwareApiProvider = firmwareApiProvider;
    assert notificationApiProvider != null;
    this.notificationApiProvider = notificationApiProvider;
  }

  @Override
  public void injectMembers(SyncManager instance) {
    // A null instance throws a NullPointerException with an explicit message before any provider
    // is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider again; whether SyncManagers share service instances depends on
    // how the providers are scoped.
    instance.newsApi = newsApiProvider.get();
    instance.firmwareApi = firmwareApiProvider.get();
    instance.notificationApi = notificationApiProvider.get();
  }

  public static MembersInjector<SyncManager> create(
      Provider<NewsService> newsApiProvider,
      Provider<FirmwareService> firmwareApiProvider,
      Provider<NotificationsService> notificationApiProvider) {
    return new SyncManagerMembersInjector(newsApiProvider, firmwareApiProvider, notificationApiProvider);
  }
}
