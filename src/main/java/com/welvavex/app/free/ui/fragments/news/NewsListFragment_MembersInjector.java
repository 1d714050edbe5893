/*
 * Injects a NewsListFragment's syncManager, authManager and user fields from three Dagger
 * providers. The constructor checks each provider with assert, which only fires when assertions
 * are enabled. create() is a plain static factory for the same three providers.
 */
package com.welvavex.app.free.ui.fragments.news;

import com.welvavex.app.free.authorization.UserRepository;
import com.welvavex.app.free.models.SamUser;
import com.welvavex.app.free.sync.SyncManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsListFragment_MembersInjector implements MembersInjector<NewsListFragment> {
  private final Provider<SyncManager> syncManager;

  private final Provider<UserRepository> authManager;

  private final Provider<SamUser> samUser;

  public NewsListFragment_MembersInjector(
      Provider<SyncManager> syncManagerProvider, 
      Provider<UserRepository> authManagerProvider, 
      Provider<SamUser> samUserProvider) {  
    assert syncManagerProvider != null;
    this.syncManager = syncManagerProvider;  
    assert authManagerProvider != null;
    this.authManager = authManagerProvider;  
    assert samUserProvider != null;
    this.samUser = samUserProvider;
  }

  public static MembersInjector<NewsListFragment> create(
      Provider<SyncManager> syncManagerProvider, 
      Provider<UserRepository> authManagerProvider, 
      Provider<SamUser> samUserProvider) {  
        return new NewsListFragment_MembersInjector(syncManagerProvider, authManagerProvider, samUserProvider);
  }

  @Override  
  public void injectMembers(NewsListFragment instance) {  
    // Rejects a null target. Every call asks each provider anew, so whether the fragment gets
    // shared or fresh objects depends on the providers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.syncManager = syncManager.get();
    instance.authManager = authManager.get();
    instance.user = samUser.get();
  }
}
