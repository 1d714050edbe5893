/*
 * Dagger factory that builds an AppStateHolder from the provided Application.
 */
package com.welvavex.app.free.util;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppStateHolder_Factory implements Factory<AppStateHolder> {
  private final Provider<Application> applicationProvider;

  public AppStateHolder_Factory(Provider<Application> applicationProvider) {
    // Checked only when assertions are enabled.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppStateHolder get() {
    return createInstance();
  }

  /**
   * Nothing is cached here: every get() builds a new AppStateHolder from the Application that the
   * provider returns at that moment.
   */
  public AppStateHolder createInstance() {
    return new AppStateHolder(applicationProvider.get());
  }

  public static Factory<AppStateHolder> create(Provider<Application> applicationProvider) {
    return new AppStateHolder_Factory(applicationProvider);
  }
}
