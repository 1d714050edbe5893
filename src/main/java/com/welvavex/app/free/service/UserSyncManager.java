/*
 * Produces the signed-in user after syncing. It fetches user info from the repository, then sets
 * whether the notifications content provider may sync for the device account, then passes the user
 * through the repository's premium check. getSyncedUser is the only public method, and all these
 * steps run inside one observable chain.
 */
package com.welvavex.app.free.service;

import android.accounts.Account;
import android.content.ContentResolver;
import android.support.annotation.NonNull;

import com.welvavex.app.free.authorization.AuthTokenManager;
import com.welvavex.app.free.authorization.UserRepository;
import com.welvavex.app.free.models.SamUser;

import rx.Observable;

public class UserSyncManager {

    private static final String TAG = UserSyncManager.class.getSimpleName();
    private UserRepository authManager;
    private final AuthTokenManager accountProvider;

    public UserSyncManager(UserRepository authManager, AuthTokenManager accountProvider) {
        this.authManager = authManager;
        this.accountProvider = accountProvider;
    }

    public Observable<SamUser> getSyncedUser() {
        return syncUser(new SyncTrigger()).flatMap(SaveUserFunc.create(authManager));
    }

    private Observable<SamUser> syncUser(SyncTrigger trigger) {
        return authManager.fetchUserInfo().flatMap(user -> updateAccountSyncable(user));
    }

    /**
     * Sets notification sync syncable state according to the user's state and passes through the same user unmodified.
     *
     * @return an observable emitting the very same user object
     */
    @NonNull
    private Observable<SamUser> updateAccountSyncable(SamUser user) {
        Account account = accountProvider.getAccount();
        if (account != null) {
            // Syncable is set to 1 only when the user is both logged in and premium, otherwise 0.
            // With no account, the flag is left unchanged.
            ContentResolver.setIsSyncable(account, "com.welvavex.app.free.notifications.contentprovider", user.isLoggedIn() && user.isPremium() ? 1 : 0);
        }
        return Observable.just(user);
    }

    private class SyncTrigger {}
}
