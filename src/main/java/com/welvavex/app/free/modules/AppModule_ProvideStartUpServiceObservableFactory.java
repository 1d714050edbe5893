/*
 * Passes a UserSyncManager from its provider to AppModule.provideStartUpServiceObservable and
 * null-checks what comes back, with create() as a static route to the constructor.
 */
package com.welvavex.app.free.modules;

import com.welvavex.app.free.models.SamUser;
import com.welvavex.app.free.service.UserSyncManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

/**
 * Dagger factory that gets {@code Observable<SamUser>} from AppModule.provideStartUpServiceObservable on every get() call.
 */
public final class AppModule_ProvideStartUpServiceObservableFactory implements Factory<Observable<SamUser>> {
  private final AppModule module;

  private final Provider<UserSyncManager> startUpServiceProvider;

  public AppModule_ProvideStartUpServiceObservableFactory(AppModule module, Provider<UserSyncManager> startUpServiceProvider) {
    assert module != null;
    this.module = module;
    assert startUpServiceProvider != null;
    this.startUpServiceProvider = startUpServiceProvider;
  }

  @Override public Observable<SamUser> get() {
    // Each call builds a fresh AuthTokenManager and deferred Observable, yet all of them read and
    // write the module's startUpRun and startUpAccount fields, so subscribers holding different
    // instances still share one cached run while the account is unchanged.
    return Preconditions.checkNotNull(
        module.provideStartUpServiceObservable(startUpServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Observable<SamUser>> create(AppModule module, Provider<UserSyncManager> startUpServiceProvider) {
    return new AppModule_ProvideStartUpServiceObservableFactory(module, startUpServiceProvider);
  }
}
