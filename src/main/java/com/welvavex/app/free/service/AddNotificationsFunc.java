package com.welvavex.app.free.service;

import com.welvavex.app.free.io.SamApiInterface;
import com.welvavex.app.free.models.ApiNotifications;

import rx.functions.Func1;

/**
 * Raw Func1: the input is cast to ApiNotifications, so any other type throws ClassCastException at
 * call time.
 */
final class AddNotificationsFunc implements Func1 {
  private final SamApiInterface apiInterface;

  private AddNotificationsFunc(SamApiInterface apiInterface) {
    this.apiInterface = apiInterface;
  }

  static Func1 create(SamApiInterface apiInterface) {
    return new AddNotificationsFunc(apiInterface);
  }

  @Override
  public Object call(Object o) {
    return apiInterface.addNotifications((ApiNotifications) o);
  }
}
