/*
 * Dagger-style factory that builds a SyncManager from the provided Application and then runs the
 * members injector on it, so the three service fields are set before get returns. Each call to get
 * builds a new instance. The asserts in the constructor run only when JVM assertions are enabled.
 */
package com.welvavex.app.free.sync;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SyncManagerFactory implements Factory<SyncManager> {
  private final MembersInjector<SyncManager> membersInjector;
  private final Provider<Application> applicationProvider;

  public SyncManagerFactory(
      MembersInjector<SyncManager> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SyncManager get() {
    return MembersInjectors.injectMembers(
        membersInjector, new SyncManager(applicationProvider.get()));
  }

  public static Factory<SyncManager> create(
      MembersInjector<SyncManager> membersInjector, Provider<Application> applicationProvider) {
    return new SyncManagerFactory(membersInjector, applicationProvider);
  }
}
