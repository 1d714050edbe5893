package com.welvavex.app.free.modules;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.ContentResolver;

import com.welvavex.app.free.App;
import com.welvavex.app.free.authorization.AuthTokenManager;
import com.welvavex.app.free.authorization.UserRepository;
import com.welvavex.app.free.models.SamUser;
import com.welvavex.app.free.service.UserSyncManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import rx.Observable;

/**
 * App-wide bindings: the application and its system services, the current user and the start-up
 * sequence that every service call waits on.
 */
@Module
public class AppModule {

    private final App app;

    private Account startUpAccount;
    private Observable<SamUser> startUpRun;

    public AppModule(App app) {
        this.app = app;
    }

    @Provides @Singleton
    public Application provideApplication() {
        return app;
    }

    @Provides @Singleton
    public AccountManager provideAccountManager(Application application) {
        return AccountManager.get(application);
    }

    @Provides @Singleton
    public ContentResolver provideContentResolver(Application application) {
        return application.getContentResolver();
    }

    /**
     * The current user, a guest until the start-up sequence loads the account's user into it.
     */
    @Provides @Singleton
    public SamUser provideSamUser() {
        return new SamUser();
    }

    @Provides @Singleton
    public UserSyncManager provideStartUpService(UserRepository userRepository, AuthTokenManager tokenManager) {
        return new UserSyncManager(userRepository, tokenManager);
    }

    /**
     * One run of the start-up sequence is replayed to every subscriber. A run that failed, or an
     * account changed since (sign-in, sign-out), makes the next subscriber start a new run.
     */
    @Provides @Singleton
    public Observable<SamUser> provideStartUpServiceObservable(UserSyncManager startUpService) {
        AuthTokenManager tokens = new AuthTokenManager(AccountManager.get(app));
        return Observable.defer(() -> {
            Account account = tokens.getAccount();
            synchronized (this) {
                if (startUpRun == null || (account == null ? startUpAccount != null : !account.equals(startUpAccount))) {
                    startUpAccount = account;
                    startUpRun = startUpService.getSyncedUser().doOnError(error -> {
                        synchronized (this) {
                            startUpRun = null;
                        }
                    }).cache();
                }
                return startUpRun;
            }
        });
    }
}
