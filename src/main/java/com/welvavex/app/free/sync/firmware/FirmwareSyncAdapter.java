/*
 * Sync adapter that the platform runs for the firmware sync service. On construction it gets its
 * SyncManager through the app's injection component and installs a process-wide crash logger. Each
 * sync hands all work to SyncManager.startSync with the fixed flag 2, so the account, extras,
 * provider and result the platform passes are not used beyond the account.
 */
package com.welvavex.app.free.sync.firmware;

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

public class FirmwareSyncAdapter extends AbstractThreadedSyncAdapter {

    private static final String logTag = FirmwareSyncAdapter.class.getSimpleName();

    /**
     * Set by FirmwareSyncAdapterInjector during inject. It stays null until the constructor's
     * inject call runs.
     */
    protected Lazy<SyncManager> lazySyncManager;

    public FirmwareSyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);

        // Injection must happen before any sync runs, because onPerformSync reads lazySyncManager.
        App.getApp(context).getComponent().inject(this);

        // Logs every uncaught crash, then hands it on to the handler that was there before
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // The default handler is shared by the whole process, so every new adapter wraps whichever
        // handler was set before it, and the handlers form a chain.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                Logger.logError(logTag, "Uncaught sync exception, suppressing UI in release build.", ex);
                Logger.logDebug(logTag, "SyncAdapter failed!");
                // Passing the crash on keeps the earlier handler's behaviour; when there was none,
                // the crash is only logged.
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
        // The first get() builds the SyncManager from the provider, and later syncs on this
        // adapter reuse that same instance.
        SyncManager syncManager = lazySyncManager.get();
        syncManager.startSync(account, 2);
        // Logged once startSync returns, whatever the outcome of that call.
        Logger.logDebug(logTag, "SyncAdapter finished!");
    }
}
