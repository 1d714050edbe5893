/*
 * Routes Robolectric's AccountManager calls to the app's own authenticator service. get returns
 * the application context's account service, so every context shares one manager. addAccount and
 * getAuthToken each build a Request. On a daemon thread, the Request binds the authenticator,
 * once, on the main looper, then calls it with the Request itself as the response. The
 * authenticator's answer either starts an intent screen from the given activity, becomes an error,
 * or becomes the result, and getResult waits on a latch for an error or a result.
 */
package com.welvavex.app.free.testing;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Robolectric's account manager keeps accounts and tokens but never asks an app's authenticator.
 * This one does what the system's account manager does: one store for every context; addAccount
 * and getAuthToken go to the authenticator service that the manifest declares for the account
 * type, through its binder; an answer with an intent starts that screen from the given activity,
 * whose own answer then ends the request.
 */
@Implements(AccountManager.class)
public class AccountManagerBridge extends ShadowAccountManager {

    /**
     * Bound on first use and reused by every later request, whichever account type the request
     * names.
     */
    private IAccountAuthenticator authenticator;

    @Implementation
    protected static AccountManager get(Context context) {
        // Going through getApplicationContext means an activity, a service or the application all
        // get the same AccountManager, and so one account store.
        return (AccountManager) context.getApplicationContext().getSystemService(Context.ACCOUNT_SERVICE);
    }

    @Implementation
    @Override
    protected AccountManagerFuture<Bundle> addAccount(String accountType, String authTokenType, String[] requiredFeatures,
                                                      Bundle options, Activity activity,
                                                      AccountManagerCallback<Bundle> callback, Handler handler) {
        // The Request starts its work as soon as it is built. The lambda is the single call made
        // on the bound authenticator.
        return new Request(activity, accountType,
                (a, response) -> a.addAccount(response, accountType, authTokenType, requiredFeatures, options));
    }

    @Implementation
    @Override
    protected AccountManagerFuture<Bundle> getAuthToken(Account account, String authTokenType, Bundle options,
                                                        Activity activity, AccountManagerCallback<Bundle> callback,
                                                        Handler handler) {
        return new Request(activity, account.type,
                (a, response) -> a.getAuthToken(response, account, authTokenType, options));
    }

    @Implementation
    @Override
    protected String blockingGetAuthToken(Account account, String authTokenType, boolean notifyAuthFailure) {
        try {
            // Blocks in getResult, so it throws IllegalStateException if called on the main
            // thread. The three checked failures are rethrown wrapped in RuntimeException.
            return getAuthToken(account, authTokenType, null, null, null, null).getResult().getString(AccountManager.KEY_AUTHTOKEN);
        } catch (OperationCanceledException | IOException | AuthenticatorException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The authenticator service of the account type (its meta-data names the type), created and
     * bound on the main thread as the system would.
     */
    private synchronized IAccountAuthenticator authenticator(String accountType) throws Exception {
        // Being synchronized with a null check means concurrent requests bind the service only
        // once.
        if (authenticator == null) {
            // The binding runs as a FutureTask posted to the main looper while this thread blocks
            // in bind.get(). Some other thread must therefore keep that looper running, as
            // AppRun.until does, or the request never proceeds.
            FutureTask<IAccountAuthenticator> bind = new FutureTask<>(() -> {
                Context app = RuntimeEnvironment.getApplication();
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCOUNT_MANAGER);
                Intent intent = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(app.getPackageName());
                // GET_META_DATA is needed so that loadXmlMetaData can find each service's
                // authenticator XML.
                for (ResolveInfo info : app.getPackageManager().queryIntentServices(intent, PackageManager.GET_META_DATA)) {
                    XmlResourceParser xml = info.serviceInfo.loadXmlMetaData(app.getPackageManager(), AccountManager.AUTHENTICATOR_META_DATA_NAME);
                    // Skips to the first start tag, the authenticator element, whose
                    // android:accountType attribute is compared next.
                    while (xml.next() != XmlResourceParser.START_TAG) { }
                    if (accountType.equals(xml.getAttributeValue("http://schemas.android.com/apk/res/android", "accountType"))) {
                        Service service = Robolectric.setupService(Class.forName(info.serviceInfo.name).asSubclass(Service.class));
                        // The service is created through Robolectric, and its onBind binder is
                        // used as the IAccountAuthenticator for all later calls.
                        return IAccountAuthenticator.Stub.asInterface(service.onBind(intent));
                    }
                }
                // Thrown inside the task, so bind.get() raises an ExecutionException. Request's
                // catch then wraps that in a new AuthenticatorException, which getResult throws.
                throw new AuthenticatorException("no authenticator for " + accountType);
            });
            new Handler(Looper.getMainLooper()).post(bind);
            authenticator = bind.get();
        }
        return authenticator;
    }

    private interface Call {
        /**
         * One operation on the authenticator, given the Request as the response that will receive
         * the answer.
         */
        void run(IAccountAuthenticator authenticator, IAccountAuthenticatorResponse response) throws RemoteException;
    }

    /** One request to the authenticator, answered through its response like the system's session. */
    private class Request extends IAccountAuthenticatorResponse.Stub implements AccountManagerFuture<Bundle> {
        private final Activity activity;
        /**
         * Counted down once, when a result or an error arrives; getResult waits on it.
         */
        private final CountDownLatch done = new CountDownLatch(1);
        private Bundle result;
        private Exception error;

        Request(Activity activity, String accountType, Call call) {
            this.activity = activity;
            // A daemon thread, so a request that never gets an answer does not keep the JVM
            // running.
            Thread thread = new Thread(() -> {
                try {
                    call.run(authenticator(accountType), this);
                } catch (Exception e) {
                    // A failure in binding or in the call ends the request at once. An exception
                    // that is not an AuthenticatorException is wrapped in one.
                    error = e instanceof AuthenticatorException ? e : new AuthenticatorException(e);
                    done.countDown();
                }
            });
            thread.setDaemon(true);
            thread.start();
        }

        @Override
        public void onResult(Bundle bundle) {
            // An intent with an activity leaves the latch up until the screen answers. With no
            // activity, the intent bundle falls through to the last branch and is returned as the
            // result.
            Intent intent = bundle.getParcelable(AccountManager.KEY_INTENT);
            if (intent != null && activity != null) {
                // The screen answers this request itself when it is done.
                new Handler(Looper.getMainLooper()).post(() -> activity.startActivity(intent));
            } else if (bundle.getInt(AccountManager.KEY_ERROR_CODE, -1) > 0) {
                // A missing error code reads as -1, so only a positive code is treated as an
                // error.
                onError(bundle.getInt(AccountManager.KEY_ERROR_CODE), bundle.getString(AccountManager.KEY_ERROR_MESSAGE));
            } else {
                result = bundle;
                done.countDown();
            }
        }

        @Override
        public void onRequestContinued() {
        }

        @Override
        public void onError(int code, String message) {
            // Canceled maps to OperationCanceledException, network error to IOException, and any
            // other code to AuthenticatorException, so getResult can rethrow the matching checked
            // type.
            error = code == AccountManager.ERROR_CODE_CANCELED ? new OperationCanceledException(message)
                    : code == AccountManager.ERROR_CODE_NETWORK_ERROR ? new IOException(message)
                    : new AuthenticatorException(message);
            done.countDown();
        }

        @Override
        public Bundle getResult() throws OperationCanceledException, IOException, AuthenticatorException {
            // Long.MAX_VALUE days means the wait has no practical limit.
            return getResult(Long.MAX_VALUE, TimeUnit.DAYS);
        }

        @Override
        public Bundle getResult(long timeout, TimeUnit unit) throws OperationCanceledException, IOException, AuthenticatorException {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // Waiting on the main thread would stop the looper that binding and intent screens
                // need, so the request could never finish.
                throw new IllegalStateException("calling this from your main thread can lead to deadlock");
            }
            try {
                if (!done.await(timeout, unit)) {
                    // A timeout is reported as a cancellation.
                    throw new OperationCanceledException("timed out");
                }
            } catch (InterruptedException e) {
                throw new OperationCanceledException(e);
            }
            if (error instanceof OperationCanceledException) throw (OperationCanceledException) error;
            if (error instanceof IOException) throw (IOException) error;
            // Only the three types assigned in the catch block and onError ever land in error, so
            // this cast holds.
            if (error != null) throw (AuthenticatorException) error;
            return result;
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            // Cancelling is not supported: it does nothing and reports false.
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            // True after a result or an error, and false while an intent screen is still open.
            return done.getCount() == 0;
        }
    }
}
