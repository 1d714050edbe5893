/*
 * Builds AccountService instances for the Dagger graph. The three providers are stored once at
 * construction. Each call to get() pulls a user stream and an API client from them, constructs a
 * new service, and then runs the members injector on it. The static create method is a shortcut
 * for the constructor.
 */
package com.welvavex.app.free.service;

import com.welvavex.app.free.io.SamApiInterface;
import com.welvavex.app.free.models.SamUser;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import rx.Observable;

public final class AccountServiceFactory implements Factory<AccountService> {
  private final MembersInjector<AccountService> membersInjector;

  private final Provider<Observable<SamUser>> userProvider;

  private final Provider<SamApiInterface> apiProvider;

  public AccountServiceFactory(
      MembersInjector<AccountService> membersInjector,
      Provider<Observable<SamUser>> userProvider,
      Provider<SamApiInterface> apiProvider) {
    // These null checks are Java assertions, so they only run when assertions are enabled at
    // runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public AccountService get() {
    // Nothing is cached here, so every get() call yields a separate service object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AccountService(userProvider.get(), apiProvider.get()));
  }

  public static Factory<AccountService> create(
      MembersInjector<AccountService> membersInjector,
      Provider<Observable<SamUser>> userProvider,
      Provider<SamApiInterface> apiProvider) {
    return new AccountServiceFactory(membersInjector, userProvider, apiProvider);
  }
}
