/*
 * Decides where the app goes after launch, then makes sure an account and user exist before
 * starting that screen. A link in the launching intent either opens a news item in the app or is
 * sent to an outside browser tab. An auth token is then requested through AuthTokenManager for a
 * guest or a user account. Its result feeds loadUser, and the loaded user goes to onUserLoaded or
 * the error goes to handleError. If the account manager started this activity, finish reports back
 * to it once.
 */
package com.welvavex.app.free;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.welvavex.app.free.authorization.AuthTokenManager;
import com.welvavex.app.free.authorization.UserRepository;
import com.welvavex.app.free.gcm.SamRegistrationIntentService;
import com.welvavex.app.free.models.SamUser;
import com.welvavex.app.free.service.AccountService;
import com.welvavex.app.free.ui.activities.MainActivity;
import com.welvavex.app.free.ui.activities.NewsDetailActivity;
import com.welvavex.app.free.util.Logger;

import java.io.IOException;

import rx.Subscription;

public class SplashActivity extends AppCompatActivity {

    private static final String TAG = SplashActivity.class.getSimpleName();

    /**
     * These three fields are filled by SplashActivityMembersInjector through the activity
     * component, so they are null until the inject call in onCreate.
     */
    AuthTokenManager authTokenManager;

    UserRepository userRepository;

    AccountService accountService;

    private Intent nextIntent;
    private boolean destroyed;
    private Subscription subscription;

    private AccountAuthenticatorResponse accountResponse = null;
    private Bundle accountResult = null;
    /**
     * Starts as the guest type and is switched to the user type in onCreate when the intent asks
     * for a user account.
     */
    private String accountType = "com.welvavex.app.account.guest";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.welvavex.app.free.SplashActivity");
        super.onCreate(savedInstanceState);

        App.getApp(this)
                .getActivityComponent(this)
                .inject(this);

        // Register defaults for the preferences
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false);

        // MainActivity is the default target, kept when there is no link or when link handling
        // throws.
        nextIntent = new Intent(this, MainActivity.class);

        Intent intent = getIntent();

        if(intent!=null && intent.getData()!=null){
            Uri link = getIntent().getData();

            try {
                // A link without an "external" parameter opens in the app when the pref_deep_link
                // setting is on (it defaults to true). Its last path segment is used as the news
                // title, so a path ending in /news/some-title passes "some-title".
                if (TextUtils.isEmpty(link.getQueryParameter("external")) && PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_deep_link", true)) {
                    String newsTitle = link.getLastPathSegment();
                    nextIntent = new Intent(this,NewsDetailActivity.class);
                    nextIntent.putExtra("arg_item_title", newsTitle);
                } else {
                    try {
                        CustomTabsIntent.Builder iBuilder = new CustomTabsIntent.Builder();
                        iBuilder.setToolbarColor(getResources().getColor(R.color.primary_color));
                        CustomTabsIntent customTabs = iBuilder.build();
                        // "?external=1" is appended so that if the link comes back to this
                        // activity it takes this branch again rather than opening in the app. Even
                        // then, nextIntent stays MainActivity and the account check still runs.
                        Uri chromeLink = Uri.parse("googlechrome://navigate?url=" + link.toString() + "?external=1");
                        customTabs.launchUrl(this, chromeLink);
                    } catch (Exception e) {
                        // Fallback when the custom tab cannot be built or launched: a plain view
                        // intent aimed at one browser package, with a toast if no such activity
                        // exists.
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.toString() + "?external=1"));
                        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        browserIntent.setPackage("com.android.browser");
                        try {
                            startActivity(browserIntent);
                        } catch (ActivityNotFoundException ex) {
                            App.showToast("Chrome not found. Failed to open link");
                        }
                    }
                }
            } catch (Exception e) {
                // ignored
            }
        }

        Logger.logInfo(TAG, "intent: " + intent);
        if (intent != null && intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                Logger.logInfo(TAG, "Bundle Debug" + key + " = \"" + intent.getExtras().get(key) + "\"");
            }
        }

        if (intent!=null && intent.getExtras()!=null) {
            if(intent.getExtras().getBoolean("key_create_user_account",false)){
                accountType = "com.welvavex.app.account.user";
            }
        }

        // Both flags clear the current task, so back from the next screen does not return here.
        nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Present only when the account manager started this activity; calling onRequestContinued
        // tells it the request is still in progress until finish reports a result.
        accountResponse = getIntent().getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);
        if (accountResponse != null) {
            accountResponse.onRequestContinued();
        }


        // Runs checkAccount, passes its boolean to loadUser, then hands the user to onUserLoaded
        // or any error to handleError. The subscription is kept so finish can cancel it.
        subscription = rx.Observable
                .defer(this::checkAccount)
                .flatMap(this::loadUser)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onUserLoaded, this::handleError);
    }

    /**
     * The loggedIn flag is not used: the user is always fetched from AccountService and passed
     * through trackUser.
     */
    private rx.Observable<SamUser> loadUser(Boolean loggedIn) {
        return accountService.getUserObservable().map(this::trackUser);
    }

    @NonNull
    private SamUser trackUser(SamUser user) {
        // Email, username and id are recorded only for logged-in users; auth type and premium
        // status are recorded for every user.
        if (user.isLoggedIn()) {
            com.crashlytics.android.Crashlytics.setUserEmail(user.getEmail());
            com.crashlytics.android.Crashlytics.setUserName(user.getUsername());
            com.crashlytics.android.Crashlytics.setUserIdentifier(user.getId());
        }

        com.crashlytics.android.Crashlytics.setString("AUTH_TYPE", user.getAuthType().name());
        com.crashlytics.android.Crashlytics.setBool("IS_PREMIUM", user.isPremium());
        return user;
    }

    /**
     * future.getResult() blocks until the token request completes. It emits true only when the
     * returned account type is exactly "com.welvavex.app.account"; a missing type becomes "none"
     * and gives false. The local accountType shadows the field that was sent in the options.
     */
    private rx.Observable<Boolean> checkAccount() {
        Bundle options = new Bundle();
        options.putString("com.welvavex.app.account", accountType);
        AccountManagerFuture<Bundle> future = authTokenManager.requestAuthToken(this, options);
        try {
            Bundle result = future.getResult();
            accountResult = result;
            if (future.isDone()) {
                String accountType = result.getString(AccountManager.KEY_ACCOUNT_TYPE, "none");
                Logger.logInfo(TAG, "AccountType -> " + accountType);

                return rx.Observable.just(accountType.equals("com.welvavex.app.account"));
            }
        } catch (AuthenticatorException | OperationCanceledException | IOException ex) {
            ex.printStackTrace();
            // The checked exception is turned into an error emission so it reaches handleError
            // rather than being thrown.
            return rx.Observable.error(ex);
        }

        return rx.Observable.just(false);
    }

    private void handleError(Throwable error) {
        Logger.logError(TAG, "Failed", error);
        // A cancelled account request closes quietly; any other failure shows the retry dialog.
        if (!(error instanceof OperationCanceledException)) {
            showLoginError();
        } else {
            finish();
        }
    }

    /**
     * Both branches start the same target; only logged-in users also start
     * SamRegistrationIntentService first.
     */
    private void onUserLoaded(SamUser user) {
        if (user.isLoggedIn()) {
            startService(new Intent(this, SamRegistrationIntentService.class));
            startActivity(nextIntent);
        } else {
            startActivity(nextIntent);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // A recreated instance (rotation) asks for the account again; this one's request ends here.
        subscription.unsubscribe();
    }

    @Override
    public boolean isDestroyed() {
        // Below API 17 the platform method is unavailable, so the flag set in onDestroy is used
        // instead.
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1 ? super.isDestroyed() : destroyed;
    }

    private void showLoginError() {
        // Showing a dialog on a finishing or destroyed activity would fail, so the error is
        // dropped in that case.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("Failed to login")
                .setMessage("There was an error fetching your user info.")
                .setPositiveButton("Try again", (dialog, which) -> recreate())
                .setNegativeButton("Cancel", (dialog, which) -> finish())
                .show();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void finish() {

        // Unsubscribing first stops onUserLoaded or handleError from running after the activity is
        // closing.
        if (!subscription.isUnsubscribed())
            subscription.unsubscribe();

        // account handling
        if (accountResponse != null) {
            if (accountResult != null) {
                accountResponse.onResult(accountResult);
            } else {
                accountResponse.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
            }
            // Cleared so a later finish call cannot report to the account manager a second time.
            accountResponse = null;
        }

        super.finish();
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.welvavex.app.free.SplashActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.welvavex.app.free.SplashActivity");
        super.onStart();
    }

}
