/*
 * Builds NotificationsService instances for the Dagger graph from five providers: a members
 * injector plus the user stream, API client, content resolver and application that the service
 * constructor takes. Each get() pulls fresh values from the four value providers, constructs a new
 * service, and then applies member injection. create is a static shortcut for the constructor.
 */
package com.welvavex.app.free.service;

import android.app.Application;
import android.content.ContentResolver;

import com.welvavex.app.free.io.SamApiInterface;
import com.welvavex.app.free.models.SamUser;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import rx.Observable;

public final class NotificationsServiceFactory implements Factory<NotificationsService> {
  private final MembersInjector<NotificationsService> membersInjector;

  private final Provider<Observable<SamUser>> userProvider;

  private final Provider<SamApiInterface> apiProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<Application> applicationProvider;

  public NotificationsServiceFactory(
      MembersInjector<NotificationsService> membersInjector,
      Provider<Observable<SamUser>> userProvider,
      Provider<SamApiInterface> apiProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<Application> applicationProvider) {
    // These checks are Java assertions and do nothing unless assertions are enabled. Otherwise a
    // null provider only surfaces when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert contentResolverProvider != null;
    this.contentResolverProvider = contentResolverProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationsService get() {
    // The argument order must match the NotificationsService constructor: user stream, API,
    // content resolver, then application.
    return MembersInjectors.injectMembers(
        membersInjector,
        new NotificationsService(
            userProvider.get(),
            apiProvider.get(),
            contentResolverProvider.get(),
            applicationProvider.get()));
  }

  public static Factory<NotificationsService> create(
      MembersInjector<NotificationsService> membersInjector,
      Provider<Observable<SamUser>> userProvider,
      Provider<SamApiInterface> apiProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<Application> applicationProvider) {
    return new NotificationsServiceFactory(
        membersInjector, userProvider, apiProvider, contentResolverProvider, applicationProvider);
  }
}
