/*
 * Sync adapter that the platform runs for the news sync service. The constructor injects a lazily
 * built SyncManager and chains a crash-logging default handler in front of any earlier one. Each
 * sync turns the "first_run" extra into a bit flag and passes it, with the account, to
 * SyncManager.startSync.
 */
package com.welvavex.app.free.sync.news;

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

public class NewsSyncAdapter extends AbstractThreadedSyncAdapter {

    private static final String logTag = NewsSyncAdapter.class.getSimpleName();

    /**
     * Set by NewsSyncAdapterInjector inside the constructor's inject call, before any sync can
     * read it.
     */
    protected Lazy<SyncManager> lazySyncManager;

    public NewsSyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);

        // Injection must happen before any sync runs, because onPerformSync reads lazySyncManager.
        App.getApp(context).getComponent().inject(this);

        // Logs every uncaught crash, then hands it on to the handler that was there before
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // The handler is process-wide, so each new adapter wraps the handler that was in place
        // before it.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                Logger.logError(logTag, "Uncaught sync exception, suppressing UI in release build.",
                        ex);
                Logger.logDebug(logTag, "SyncAdapter failed!");
                // Crashes still reach the earlier handler; when there was none, they are only
                // logged.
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
        // Base flag 1. When "first_run" is true, bit 16 is OR-ed in, so 1 | 16 = 17; missing or
        // false extras leave 1.
        int syncFlag = 1;
        if (extras != null && extras.getBoolean("first_run", false)) {
            syncFlag |= 16;
        }

        // The first get() creates the SyncManager, and later syncs on this adapter reuse that
        // instance.
        SyncManager syncManager = lazySyncManager.get();
        syncManager.startSync(account, syncFlag);
        // Logged after startSync returns.
        Logger.logDebug(logTag, "SyncAdapter finished!");
    }
}
