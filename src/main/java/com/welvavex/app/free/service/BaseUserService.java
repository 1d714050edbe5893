/*
 * Base for the request services. It stores the shared user stream and API client, and bindUser
 * ties every request a subclass makes to emissions of that stream.
 */
package com.welvavex.app.free.service;

import com.welvavex.app.free.io.SamApiInterface;
import com.welvavex.app.free.models.SamUser;

import rx.Observable;

public abstract class BaseUserService {
    private Observable<SamUser> userObservable;
    protected SamApiInterface api;

    public BaseUserService(Observable<SamUser> userObservable, SamApiInterface api) {
        this.userObservable = userObservable;
        this.api = api;
    }

    // Runs the given observable for each user emitted by the user observable
    protected <T> Observable<T> bindUser(Observable<T> observable) {
        // The user value is ignored. The request is resubscribed on each user emission and never
        // runs if the stream emits nothing.
        return userObservable.flatMap(user -> observable);
    }

    public Observable<SamUser> getUserObservable() {
        return userObservable;
    }
}
