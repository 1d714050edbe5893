/*
 * Adapts the API's addNotifications request into an RxJava function so it can be handed to
 * operators such as switchMap. The constructor is private, so create is the only way to build one.
 */
package com.welvavex.app.free.service;

import com.welvavex.app.free.io.SamApiInterface;
import com.welvavex.app.free.models.ApiNotifications;
import com.welvavex.app.free.models.base.BaseResult;

import retrofit2.Response;
import rx.Observable;
import rx.functions.Func1;

/**
 * Posts each emitted notification list to the API.
 */
final class AddNotificationsFunc implements Func1<ApiNotifications, Observable<Response<BaseResult>>> {
  private final SamApiInterface apiInterface;

  private AddNotificationsFunc(SamApiInterface apiInterface) {
    this.apiInterface = apiInterface;
  }

  static Func1<ApiNotifications, Observable<Response<BaseResult>>> create(SamApiInterface apiInterface) {
    return new AddNotificationsFunc(apiInterface);
  }

  @Override
  public Observable<Response<BaseResult>> call(ApiNotifications notifications) {
    // Returns the request observable as is, with no error handling or retry added.
    return apiInterface.addNotifications(notifications);
  }
}
