/*
 * Fills a NewsDetailFragment's injected fields from five Dagger providers. The tracker and
 * analytics fields, which belong to the analytics base fragment, go through
 * AnalyticsBaseFragment_MembersInjector, while syncManager, commentService and readStatusStore are set directly.
 * create() is a static factory, and the constructor's asserts on each provider only run when
 * assertions are enabled.
 */
package com.welvavex.app.free.ui.fragments.news;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.welvavex.app.free.repository.NewsRepository;
import com.welvavex.app.free.service.NewsService;
import com.welvavex.app.free.sync.SyncManager;
import com.welvavex.app.free.ui.fragments.AnalyticsBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDetailFragment_MembersInjector implements MembersInjector<NewsDetailFragment> {
  private final Provider<Tracker> tracker;

  private final Provider<FirebaseAnalytics> analytics;

  private final Provider<SyncManager> syncManager;

  private final Provider<NewsService> commentService;

  private final Provider<NewsRepository> readStatusStore;

  public NewsDetailFragment_MembersInjector(
      Provider<Tracker> trackerProvider, 
      Provider<FirebaseAnalytics> analyticsProvider, 
      Provider<SyncManager> syncManagerProvider, 
      Provider<NewsService> commentServiceProvider, 
      Provider<NewsRepository> readStatusStoreProvider) {  
    assert trackerProvider != null;
    this.tracker = trackerProvider;  
    assert analyticsProvider != null;
    this.analytics = analyticsProvider;  
    assert syncManagerProvider != null;
    this.syncManager = syncManagerProvider;  
    assert commentServiceProvider != null;
    this.commentService = commentServiceProvider;  
    assert readStatusStoreProvider != null;
    this.readStatusStore = readStatusStoreProvider;
  }

  public static MembersInjector<NewsDetailFragment> create(
      Provider<Tracker> trackerProvider, 
      Provider<FirebaseAnalytics> analyticsProvider, 
      Provider<SyncManager> syncManagerProvider, 
      Provider<NewsService> commentServiceProvider, 
      Provider<NewsRepository> readStatusStoreProvider) {  
        return new NewsDetailFragment_MembersInjector(trackerProvider, analyticsProvider, syncManagerProvider, commentServiceProvider, readStatusStoreProvider);
  }

  @Override  
  public void injectMembers(NewsDetailFragment instance) {  
    // A null target throws NullPointerException. Each call reads every provider again, so
    // injecting twice may hand the fragment different instances.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AnalyticsBaseFragment_MembersInjector.injectTracker(instance, tracker);
    AnalyticsBaseFragment_MembersInjector.injectAnalytics(instance, analytics);
    instance.syncManager = syncManager.get();
    instance.commentService = commentService.get();
    instance.readStatusStore = readStatusStore.get();
  }
}
