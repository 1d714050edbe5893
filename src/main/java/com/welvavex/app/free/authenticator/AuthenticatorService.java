/*
 * A bound service that hands the system the binder of a single AccountAuthenticator. onCreate
 * injects apiService first and only then builds the authenticator, so every bind gets the same
 * instance with its service already set.
 */
package com.welvavex.app.free.authenticator;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.welvavex.app.free.App;
import com.welvavex.app.free.api.ApiService;

/**
 * Hands the account manager the app's AccountAuthenticator (res/xml/authenticator.xml).
 */
public class AuthenticatorService extends Service {

    ApiService apiService;

    private AccountAuthenticator authenticator;

    @Override
    public void onCreate() {
        super.onCreate();
        App.getApp(this).getComponent().inject(this);
        authenticator = new AccountAuthenticator(this, apiService);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }
}
