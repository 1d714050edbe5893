/*
 * Wraps the user repository's premium check as a raw Func1 for flatMap. call casts its input to
 * SamUser, so any other input throws ClassCastException.
 */
package com.welvavex.app.free.service;

import com.welvavex.app.free.authorization.UserRepository;
import com.welvavex.app.free.models.SamUser;

import rx.functions.Func1;

final class SaveUserFunc implements Func1 {
  private final UserRepository authManager;

  private SaveUserFunc(UserRepository authManager) {
    this.authManager = authManager;
  }

  static Func1 create(UserRepository authManager) {
    return new SaveUserFunc(authManager);
  }

  @Override
  public Object call(Object o) {
    return authManager.checkPremium((SamUser) o);
  }
}
