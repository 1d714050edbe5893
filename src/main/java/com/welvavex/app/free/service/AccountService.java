/*
 * Holds a user stream and API client in the base class and adds no requests of its own.
 */
package com.welvavex.app.free.service;

import com.welvavex.app.free.io.SamApiInterface;
import com.welvavex.app.free.models.SamUser;

import rx.Observable;

public class AccountService extends BaseUserService {
    public AccountService(Observable<SamUser> userObservable, SamApiInterface api) {
        super(userObservable, api);
    }
}
