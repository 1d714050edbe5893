/*
 * Dagger members injector for FirmwareCheckerFragment. create and the constructor take three
 * providers, and injectMembers calls get() on each and stores the values in the fragment's
 * tracker, firebaseAnalytics and api fields, in that order.
 */
package com.welvavex.app.free.ui.fragments;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.welvavex.app.free.io.SamApiInterface;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FirmwareCheckerFragment_MembersInjector implements MembersInjector<FirmwareCheckerFragment> {
  private final Provider<Tracker> tracker;

  private final Provider<FirebaseAnalytics> firebaseAnalytics;

  private final Provider<SamApiInterface> apiInterface;

  public FirmwareCheckerFragment_MembersInjector(Provider<Tracker> tracker, Provider<FirebaseAnalytics> firebaseAnalytics, Provider<SamApiInterface> apiInterface) {  
    // The asserts check the providers only when Java assertions are enabled; otherwise a null
    // provider fails later, at get() during injection.
    assert tracker != null;
    this.tracker = tracker;
    assert firebaseAnalytics != null;
    this.firebaseAnalytics = firebaseAnalytics;
    assert apiInterface != null;
    this.apiInterface = apiInterface;
  }

  @Override
  public void injectMembers(FirmwareCheckerFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tracker = tracker.get();
    instance.firebaseAnalytics = firebaseAnalytics.get();

    // The apiInterface provider fills the field named api.
    instance.api = apiInterface.get();
  }

  public static MembersInjector<FirmwareCheckerFragment> create(Provider<Tracker> tracker, Provider<FirebaseAnalytics> firebaseAnalytics, Provider<SamApiInterface> apiInterface) {  
    return new FirmwareCheckerFragment_MembersInjector(tracker, firebaseAnalytics, apiInterface);
  }
}
