/*
 * Sync adapter that the platform runs for the notification sync service. The constructor injects a
 * lazy SyncManager and chains a crash-logging default handler. Each sync picks one flag value from
 * the "SAVE_NOTIFICATIONS" extra and calls SyncManager.startSync with it and the account.
 */
package com.welvavex.app.free.sync.notifications;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.welvavex.app.free.App;
import com.welvavex.app.free.sync.SyncManager;
import com.welvavex.app.free.util.Logger;

import dagger.Lazy;

public class NotificationSyncAdapter extends AbstractThreadedSyncAdapter {

    private static final String logTag = NotificationSyncAdapter.class.getSimpleName();

    /**
     * Filled by NotificationSyncAdapterInjector during the constructor's inject call, before
     * onPerformSync can run.
     */
    protected Lazy<SyncManager> lazySyncManager;

    public NotificationSyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);

        // Injection must happen before any sync runs, because onPerformSync reads lazySyncManager.
        App.getApp(context).getComponent().inject(this);

        // Logs every uncaught crash, then hands it on to the handler that was there before
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Each adapter construction wraps whichever process-wide handler was already set, so the
        // handlers stack up.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                Logger.logError(logTag, "Uncaught sync exception, suppressing UI in release build.", ex);
                Logger.logDebug(logTag, "SyncAdapter failed!");
                // When no earlier handler exists, the crash is only logged.
                if (previous != null) previous.uncaughtException(thread, ex);
            }
        });
    }

    @Override
    public void onPerformSync(Account account,
                              Bundle extras,
                              String authority,
                              ContentProviderClient provider,
                              SyncResult syncResult) {
        // Defaults to 4. A true "SAVE_NOTIFICATIONS" replaces it with 8 rather than OR-ing bits,
        // so only 4 or 8 is passed. Null extras keep 4.
        int syncFlag = 4;
        if (extras != null) {
            if (extras.getBoolean("SAVE_NOTIFICATIONS", false)) {
                syncFlag = 8;
            }
        }

        // The first get() creates the SyncManager, and later calls on this adapter return the
        // cached one.
        SyncManager syncManager = lazySyncManager.get();
        syncManager.startSync(account, syncFlag);
        // Logged after startSync returns.
        Logger.logDebug(logTag, "SyncAdapter finished!");
    }
}
