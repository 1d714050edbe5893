/*
 * Builds FirmwareService instances for the Dagger graph. The members injector and both providers
 * are kept in final fields. get() constructs a new service from the current provider values and
 * then applies member injection to it. The constructor's null checks are Java assertions and only
 * run when assertions are enabled.
 */
package com.welvavex.app.free.service;

import com.welvavex.app.free.io.SamApiInterface;
import com.welvavex.app.free.models.SamUser;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import rx.Observable;

public final class FirmwareServiceFactory implements Factory<FirmwareService> {
  private final MembersInjector<FirmwareService> membersInjector;

  private final Provider<Observable<SamUser>> userProvider;

  private final Provider<SamApiInterface> apiProvider;

  public FirmwareServiceFactory(
      MembersInjector<FirmwareService> membersInjector,
      Provider<Observable<SamUser>> userProvider,
      Provider<SamApiInterface> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public FirmwareService get() {
    // Providers are read on every get(). A provider that returns new objects therefore gives each
    // service its own user stream and API client.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FirmwareService(userProvider.get(), apiProvider.get()));
  }

  public static Factory<FirmwareService> create(
      MembersInjector<FirmwareService> membersInjector,
      Provider<Observable<SamUser>> userProvider,
      Provider<SamApiInterface> apiProvider) {
    return new FirmwareServiceFactory(membersInjector, userProvider, apiProvider);
  }
}
