package com.welvavex.app.free.authorization;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.welvavex.app.free.api.ApiService;
import com.welvavex.app.free.models.SamUser;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;

/**
 * The user behind the account: loads it, keeps the shared SamUser current and tells the screens
 * when it changes; also signs in, out and switches accounts. Premium is whatever the server says.
 */
public class UserRepository {

    private final AuthTokenManager tokenManager;
    private final ApiService apiService;
    private final SamUser user;
    private final AccountManager accountManager;
    private final BehaviorSubject<SamUser> userSubject = BehaviorSubject.create();

    public UserRepository(AuthTokenManager tokenManager, ApiService apiService, SamUser user, Application application) {
        this.tokenManager = tokenManager;
        this.apiService = apiService;
        this.user = user;
        this.accountManager = AccountManager.get(application);
    }

    /**
     * A guest, or for a user account the user's profile from the content API.
     */
    public Observable<SamUser> fetchUserInfo() {
        return Observable.defer(() -> {
            Account account = tokenManager.getAccount();
            if (account == null || !AuthTokenManager.TOKEN_TYPE_USER.equals(tokenManager.getTokenType())) {
                return Observable.just(new SamUser());
            }
            return apiService.getUserInfo(tokenManager.peekToken(), account.name);
        });
    }

    /**
     * Makes the user, with the premium state the server gave it, the current one and passes it on.
     */
    public Observable<SamUser> checkPremium(SamUser samUser) {
        user.update(samUser);
        userSubject.onNext(samUser);
        return Observable.just(samUser);
    }

    /**
     * The current user now and at each change, on the main thread.
     */
    public Observable<SamUser> getUserObservable() {
        return userSubject.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Removes the account with its tokens; emits true when it is gone.
     */
    public Observable<Boolean> removeAccount(Activity activity) {
        return Observable.fromCallable(() -> {
            Account account = tokenManager.getAccount();
            return account == null || accountManager.removeAccount(account, null, null).getResult();
        });
    }

    /**
     * Ends the session on the forum and removes the account; emits whether the forum accepted.
     */
    public Observable<Boolean> logout(Activity activity) {
        return apiService.logout().flatMap(accepted -> removeAccount(activity).map(removed -> accepted));
    }

    /**
     * Gets a token of the given type ("….guest" or "….user"), adding an account or opening the
     * login screen as needed. Emits true for an account of the app's type; a cancelled login
     * ends in OperationCanceledException.
     */
    public Observable<Boolean> authenticate(String tokenType, Activity activity) {
        return Observable.fromCallable(() -> {
            Bundle options = new Bundle();
            options.putString(AuthTokenManager.ACCOUNT_TYPE, tokenType);
            Bundle result = tokenManager.requestAuthToken(activity, options).getResult();
            return AuthTokenManager.ACCOUNT_TYPE.equals(result.getString(AccountManager.KEY_ACCOUNT_TYPE));
        });
    }
}
