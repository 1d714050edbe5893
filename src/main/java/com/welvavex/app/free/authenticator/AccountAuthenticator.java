/*
 * Answers the account manager for the app's account type, mostly through addAccount and
 * getAuthToken. A guest token is had by signing in directly through ApiService and storing the
 * session on the account. A user token is taken from the cache, else from a silent sign-in with
 * the saved password, else by handing back an intent for AuthenticatorActivity. Every reply Bundle
 * takes one of three shapes, built by result, signIn's error branch and loginScreen: a token, an
 * error code, or an intent.
 */
package com.welvavex.app.free.authenticator;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.welvavex.app.free.SplashActivity;
import com.welvavex.app.free.api.ApiService;
import com.welvavex.app.free.authorization.AuthTokenManager;

import java.io.IOException;

/**
 * The authenticator of the "com.welvavex.app.account" type. A guest account and its session come
 * straight from the sign-in API; a user token comes from the login screen (AuthenticatorActivity),
 * or from the saved password when the account has one. An account added from the system settings
 * starts the app (SplashActivity) for a user login.
 */
public class AccountAuthenticator extends AbstractAccountAuthenticator {

    /**
     * Every guest account gets this fixed name, so a repeated guest sign-in targets the same
     * Account instead of creating a second one.
     */
    private static final String GUEST_ACCOUNT_NAME = "Guest";

    private final Context context;
    private final ApiService apiService;

    public AccountAuthenticator(Context context, ApiService apiService) {
        super(context);
        this.context = context;
        this.apiService = apiService;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                             String[] requiredFeatures, Bundle options) {
        // A guest needs no form, so the sign-in happens at once with no password.
        if (AuthTokenManager.TOKEN_TYPE_GUEST.equals(authTokenType)) {
            return signIn(new Account(GUEST_ACCOUNT_NAME, accountType), null, authTokenType);
        }
        if (authTokenType == null) {
            // Added from the system's account settings: the app starts and asks for a user login.
            Intent intent = new Intent(context, SplashActivity.class);
            intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
            intent.putExtra("key_create_user_account", true);
            Bundle result = new Bundle();
            result.putParcelable(AccountManager.KEY_INTENT, intent);
            return result;
        }
        // Any other token type needs credentials, so the login screen is returned with no account
        // name.
        return loginScreen(response, null, authTokenType);
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
                               Bundle options) {
        AccountManager accountManager = AccountManager.get(context);
        // peekAuthToken reads only the account manager's cache and does not call back into this
        // authenticator, so a cached token comes back without any network call.
        String token = accountManager.peekAuthToken(account, authTokenType);
        if (!TextUtils.isEmpty(token)) {
            return result(account, token);
        }
        if (AuthTokenManager.TOKEN_TYPE_GUEST.equals(authTokenType)) {
            return signIn(account, null, authTokenType);
        }
        String password = accountManager.getPassword(account);
        // With a saved password the login is retried without a screen. Only a refusal (bad
        // authentication) falls through to the login form; a network error Bundle is returned as
        // it is.
        if (password != null) {
            Bundle result = signIn(account, password, authTokenType);
            if (result.getInt(AccountManager.KEY_ERROR_CODE) != AccountManager.ERROR_CODE_BAD_AUTHENTICATION) {
                return result;
            }
        }
        return loginScreen(response, account.name, authTokenType);
    }

    /**
     * Signs in and keeps the session as the account's token, adding the account if it is new.
     */
    private Bundle signIn(Account account, String password, String authTokenType) {
        // Guests sign in without a name; for a user, the account name is sent as the login name.
        String userName = AuthTokenManager.TOKEN_TYPE_GUEST.equals(authTokenType) ? null : account.name;
        try {
            String token = apiService.signIn(userName, password, authTokenType).getAuthToken().toString();
            AccountManager accountManager = AccountManager.get(context);
            // addAccountExplicitly returns false for an account that already exists. That result
            // is ignored because the token is set in either case.
            accountManager.addAccountExplicitly(account, password, null);
            accountManager.setAuthToken(account, authTokenType, token);
            return result(account, token);
        } catch (IOException | AuthenticatorException e) {
            Bundle error = new Bundle();
            // An IOException (API unreachable) maps to a network error, and an
            // AuthenticatorException (server refused) to bad authentication. getAuthToken relies
            // on that split to decide whether to show the login screen.
            error.putInt(AccountManager.KEY_ERROR_CODE, e instanceof IOException
                    ? AccountManager.ERROR_CODE_NETWORK_ERROR : AccountManager.ERROR_CODE_BAD_AUTHENTICATION);
            error.putString(AccountManager.KEY_ERROR_MESSAGE, e.getMessage());
            return error;
        }
    }

    /**
     * This is package-visible so that AuthenticatorActivity builds the same success Bundle after a
     * login through the form.
     */
    static Bundle result(Account account, String token) {
        Bundle result = new Bundle();
        result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
        result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
        result.putString(AccountManager.KEY_AUTHTOKEN, token);
        return result;
    }

    /**
     * The login screen, which answers the response itself; accountName is null for a new account.
     */
    private Bundle loginScreen(AccountAuthenticatorResponse response, String accountName, String authTokenType) {
        Intent intent = new Intent(context, AuthenticatorActivity.class);
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        // For a new account the name is a null extra, and the form's user name then stays empty.
        intent.putExtra(AccountManager.KEY_ACCOUNT_NAME, accountName);
        // The token type travels under the ACCOUNT_TYPE key, which is where
        // AuthenticatorActivity.onSignedIn reads it back, falling back to the user type.
        intent.putExtra(AuthTokenManager.ACCOUNT_TYPE, authTokenType);
        Bundle result = new Bundle();
        result.putParcelable(AccountManager.KEY_INTENT, intent);
        return result;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return null;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return authTokenType;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                    Bundle options) {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        // The authenticator claims no features, so every feature query answers false.
        Bundle result = new Bundle();
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }
}
