/*
 * Dagger members injector for NotificationsFragment. create builds it from three providers, and
 * injectMembers writes apiInterface, syncManager and authorizer, in that order.
 */
package com.welvavex.app.free.ui.fragments;

import com.welvavex.app.free.authorization.UserRepository;
import com.welvavex.app.free.io.SamApiInterface;
import com.welvavex.app.free.sync.SyncManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of NotificationsFragment from the given providers, one get() per field on
 * every injection.
 */
public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  private final Provider<SamApiInterface> apiInterfaceProvider;

  private final Provider<SyncManager> syncProvider;

  private final Provider<UserRepository> authProvider;

  public NotificationsFragment_MembersInjector(Provider<SamApiInterface> apiInterfaceProvider, Provider<SyncManager> syncProvider, Provider<UserRepository> authProvider) {  
    // These asserts run only with Java assertions enabled; otherwise a null provider fails at
    // get() inside injectMembers.
    assert apiInterfaceProvider != null;
    this.apiInterfaceProvider = apiInterfaceProvider;
    assert syncProvider != null;
    this.syncProvider = syncProvider;
    assert authProvider != null;
    this.authProvider = authProvider;
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {  
    // A null instance throws before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiInterface = apiInterfaceProvider.get();
    instance.syncManager = syncProvider.get();
    // The UserRepository provider fills the field named authorizer, and syncProvider fills
    // syncManager.
    instance.authorizer = authProvider.get();
  }

  public static MembersInjector<NotificationsFragment> create(Provider<SamApiInterface> apiInterfaceProvider, Provider<SyncManager> syncProvider, Provider<UserRepository> authProvider) {  
    return new NotificationsFragment_MembersInjector(apiInterfaceProvider, syncProvider, authProvider);
  }
}
