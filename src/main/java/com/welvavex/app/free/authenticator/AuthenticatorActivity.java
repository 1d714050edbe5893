package com.welvavex.app.free.authenticator;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.welvavex.app.free.App;
import com.welvavex.app.free.authorization.AuthTokenManager;
import com.welvavex.app.free.authorization.UserRepository;
import com.welvavex.app.free.models.AuthenticationInfo;

/**
 * The login screen the account authenticator hands back when a user token is needed. Its form
 * (AuthenticatorFragment) signs in; the account then gets its password and token here. Like the
 * framework's AccountAuthenticatorActivity, finish reports the result to the account manager, or
 * a cancel when there is none.
 */
public class AuthenticatorActivity extends AppCompatActivity {

    AccountManager accountManager;

    UserRepository userRepository;

    private AccountAuthenticatorResponse accountResponse;
    private Bundle accountResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getApp(this).getComponent().inject(this);

        accountResponse = getIntent().getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);
        if (accountResponse != null) {
            accountResponse.onRequestContinued();
        }

        if (savedInstanceState == null) {
            // The account's name, when it has one, fills the form's user name.
            Bundle arguments = new Bundle();
            arguments.putString(AccountManager.KEY_ACCOUNT_NAME, getIntent().getStringExtra(AccountManager.KEY_ACCOUNT_NAME));
            AuthenticatorFragment fragment = new AuthenticatorFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment)
                    .commit();
        }
    }

    /**
     * Called by the form when the sign-in API accepted the login: keeps the session as the
     * account's token of the type asked for, and closes with it.
     */
    void onSignedIn(String userName, String password, AuthenticationInfo info) {
        String tokenType = getIntent().getStringExtra(AuthTokenManager.ACCOUNT_TYPE);
        if (tokenType == null) {
            tokenType = AuthTokenManager.TOKEN_TYPE_USER;
        }
        String token = info.getAuthToken().toString();
        Account account = new Account(userName, AuthTokenManager.ACCOUNT_TYPE);
        // The app keeps one account: the guest (or another user) gives way to this one.
        for (Account other : accountManager.getAccountsByType(AuthTokenManager.ACCOUNT_TYPE)) {
            if (!other.equals(account)) {
                accountManager.removeAccount(other, null, null);
            }
        }
        if (!accountManager.addAccountExplicitly(account, password, null)) {
            accountManager.setPassword(account, password);
        }
        accountManager.setAuthToken(account, tokenType, token);

        accountResult = AccountAuthenticator.result(account, token);
        setResult(RESULT_OK, new Intent().putExtras(accountResult));
        finish();
    }

    @Override
    public void finish() {
        if (accountResponse != null) {
            if (accountResult != null) {
                accountResponse.onResult(accountResult);
            } else {
                accountResponse.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
            }
            // Cleared so a later finish call cannot report a second time.
            accountResponse = null;
        }
        super.finish();
    }
}
