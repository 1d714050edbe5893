/*
 * Builds NewsService instances for the Dagger graph. It keeps a members injector and providers for
 * the user stream and API client. Each get() constructs a new service from fresh provider values
 * and then injects its members. The null checks are Java assertions, active only when assertions
 * are enabled.
 */
package com.welvavex.app.free.service;

import com.welvavex.app.free.io.SamApiInterface;
import com.welvavex.app.free.models.SamUser;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import rx.Observable;

public final class NewsServiceFactory implements Factory<NewsService> {
  private final MembersInjector<NewsService> membersInjector;

  private final Provider<Observable<SamUser>> userProvider;

  private final Provider<SamApiInterface> apiProvider;

  public NewsServiceFactory(
      MembersInjector<NewsService> membersInjector,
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
  public NewsService get() {
    // Injection runs after construction, so injected members are not yet set inside the
    // NewsService constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new NewsService(userProvider.get(), apiProvider.get()));
  }

  public static Factory<NewsService> create(
      MembersInjector<NewsService> membersInjector,
      Provider<Observable<SamUser>> userProvider,
      Provider<SamApiInterface> apiProvider) {
    return new NewsServiceFactory(membersInjector, userProvider, apiProvider);
  }
}
