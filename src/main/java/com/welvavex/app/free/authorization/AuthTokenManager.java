package com.welvavex.app.free.authorization;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

/**
 * The app's one account of type "com.welvavex.app.account" and its session token. The token is
 * the JSON of {@link com.welvavex.app.free.models.AuthenticationInfo#getAuthToken()}, held under
 * the guest or the user token type.
 */
public class AuthTokenManager {

    public static final String ACCOUNT_TYPE = "com.welvavex.app.account";
    public static final String TOKEN_TYPE_GUEST = "com.welvavex.app.account.guest";
    public static final String TOKEN_TYPE_USER = "com.welvavex.app.account.user";

    private final AccountManager accountManager;

    public AuthTokenManager(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    public Account getAccount() {
        Account[] accounts = accountManager.getAccountsByType(ACCOUNT_TYPE);
        return accounts.length > 0 ? accounts[0] : null;
    }

    /**
     * The token type the account holds a session for: the user's, else the guest's, else null.
     */
    public String getTokenType() {
        Account account = getAccount();
        if (account == null) {
            return null;
        }
        if (accountManager.peekAuthToken(account, TOKEN_TYPE_USER) != null) {
            return TOKEN_TYPE_USER;
        }
        return accountManager.peekAuthToken(account, TOKEN_TYPE_GUEST) != null ? TOKEN_TYPE_GUEST : null;
    }

    /**
     * The session token as stored, or null when there is no account or session.
     */
    public String peekToken() {
        String tokenType = getTokenType();
        return tokenType == null ? null : accountManager.peekAuthToken(getAccount(), tokenType);
    }

    public JsonObject getToken() {
        String token = peekToken();
        return token == null ? null : new JsonParser().parse(token).getAsJsonObject();
    }

    /**
     * Asks the account manager for a token of the type under "com.welvavex.app.account" in the
     * options (a guest's by default, which a user's session also answers). Without an account one
     * is added first; the authenticator opens the login screen when a user token is needed.
     * Blocks in getResult, so it is read off the main thread.
     */
    public AccountManagerFuture<Bundle> requestAuthToken(Activity activity, Bundle options) {
        String tokenType = options.getString(ACCOUNT_TYPE, TOKEN_TYPE_GUEST);
        Account account = getAccount();
        if (account == null) {
            return accountManager.addAccount(ACCOUNT_TYPE, tokenType, null, options, activity, null, null);
        }
        if (TOKEN_TYPE_GUEST.equals(tokenType) && getTokenType() != null) {
            tokenType = getTokenType();
        }
        return accountManager.getAuthToken(account, tokenType, options, activity, null, null);
    }

    /**
     * Drops a token the server refused and asks the authenticator for a new one of the same type
     * without showing a screen. Returns null when no new token can be had that way.
     */
    public String renewToken(String refusedToken) throws IOException {
        String token = peekToken();
        if (token == null || !token.equals(refusedToken)) {
            // Another request has renewed it already (or the account is gone).
            return token;
        }
        String tokenType = getTokenType();
        accountManager.invalidateAuthToken(ACCOUNT_TYPE, refusedToken);
        try {
            return accountManager.blockingGetAuthToken(getAccount(), tokenType, true);
        } catch (OperationCanceledException | AuthenticatorException e) {
            return null;
        }
    }
}
