/*
 * Runs each sync adapter through onPerformSync, as the system would, against the servers that
 * Servers.ensureStarted starts, then counts or reads what landed in the matching content provider.
 * Other tests check the SyncManager status stream, which services a boot broadcast starts, and
 * that creating the adapters keeps an uncaught-exception handler set before them. All tests share
 * the application context and one account, and the authority passed to sync must be the one the
 * target provider answers to.
 */
package com.welvavex.app.free.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welvavex.app.free.authorization.AuthTokenManager;
import com.welvavex.app.free.events.SyncStatus;
import com.welvavex.app.free.models.Category;
import com.welvavex.app.free.provider.FirmwareProvider;
import com.welvavex.app.free.provider.NotificationsProvider;
import com.welvavex.app.free.provider.SamContentProvider;
import com.welvavex.app.free.sync.firmware.FirmwareSyncAdapter;
import com.welvavex.app.free.sync.firmware.FirmwareSyncService;
import com.welvavex.app.free.sync.news.NewsSyncAdapter;
import com.welvavex.app.free.sync.news.NewsSyncService;
import com.welvavex.app.free.sync.notifications.NotificationSyncAdapter;
import com.welvavex.app.free.sync.notifications.NotificationSyncService;
import com.welvavex.app.free.testing.AppRun;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

import server.Servers;

/**
 * Each sync adapter run as the system runs it, against the content API stand-in, read back through
 * its provider; the boot receiver; and the sync status that every screen observes.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncAdaptersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Account account = new Account("guest", "com.welvavex.app.account");

    @Before
    public void startServers() throws Exception {
        // Every test needs the servers running before any adapter makes a request.
        Servers.ensureStarted();
    }

    /** Runs a sync as the system does: the adapter its service makes, called with a provider client. */
    private void sync(AbstractThreadedSyncAdapter adapter, String authority, Bundle extras) {
        // Each sync acquires its own provider client and releases it afterwards, so no client
        // outlives one call.
        ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(authority);
        // A new SyncResult is passed each time, and its counters are not read; the test checks
        // only the provider's contents.
        adapter.onPerformSync(account, extras, authority, client, new SyncResult());
        client.release();
    }

    private int count(Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            // Only the row count is used, so the query asks for all columns with no selection.
            return cursor.getCount();
        }
    }

    @Test
    public void newsSyncStoresLatestAndOnFirstRunEveryCategory() {
        NewsSyncAdapter adapter = new NewsSyncAdapter(context, false);
        String authority = "com.welvavex.app.free.news.contentprovider";
        sync(adapter, authority, new Bundle());
        // A plain sync stores 10 news rows.
        assertEquals(10, count(SamContentProvider.newsUri));

        Bundle firstRun = new Bundle();
        firstRun.putBoolean("first_run", true);
        // With first_run set, the total goes from 10 to only 11, and category 1294 then holds 2
        // rows.
        sync(adapter, authority, firstRun);
        assertEquals(11, count(SamContentProvider.newsUri));
        assertEquals(2, count(Uri.withAppendedPath(SamContentProvider.newsUri, "category/1294")));
    }

    @Test
    public void notificationListIsSavedToTheServerAndSyncedBack() throws Exception {
        // addAccount's getResult refuses to run on the main thread in AccountManagerBridge, so it
        // runs on its own thread. AppRun.until keeps the main looper turning, which the
        // authenticator's binding needs.
        FutureTask<Bundle> guest = new FutureTask<>(() -> AccountManager.get(context).addAccount(AuthTokenManager.ACCOUNT_TYPE,
                AuthTokenManager.TOKEN_TYPE_GUEST, null, new Bundle(), null, null, null).getResult());
        new Thread(guest).start();
        AppRun.until("a guest session", guest::isDone);
        ContentValues row = new ContentValues();
        row.put("model", "SM-G960F");
        row.put("pcode", "BTU");
        // One notification row is inserted for the save sync to upload.
        context.getContentResolver().insert(NotificationsProvider.contentUri, row);

        NotificationSyncAdapter adapter = new NotificationSyncAdapter(context, false);
        String authority = "com.welvavex.app.free.notifications.contentprovider";
        Bundle save = new Bundle();
        // With SAVE_NOTIFICATIONS set, the sync sends the local list to the server instead of only
        // fetching.
        save.putBoolean("SAVE_NOTIFICATIONS", true);
        sync(adapter, authority, save);
        // The server keeps saved lists by apiclientid, which is read from the JSON auth token that
        // the guest login returned.
        JsonObject saved = Servers.content().getNotificationLists().get(new JsonParser()
                .parse(guest.get().getString(AccountManager.KEY_AUTHTOKEN)).getAsJsonObject().get("apiclientid").getAsString());
        List<String> saves = new ArrayList<>();
        saved.getAsJsonArray("notifications").forEach(n -> saves.add(n.getAsJsonObject().get("model").getAsString()
                + "/" + n.getAsJsonObject().get("pcode").getAsString()));
        // The saved list holds the inserted row and a second entry with the device's Build.MODEL
        // and an empty pcode, so one inserted row yields two saved entries.
        assertEquals(Arrays.asList("SM-G960F/BTU", Build.MODEL + "/"), saves);
        assertEquals("{\"news\":true,\"firmwares\":true}", saved.get("pushSettings").toString());

        // The local table is emptied, then a plain sync fetches the saved list back. Both entries
        // return, giving 2 rows.
        context.getContentResolver().delete(NotificationsProvider.contentUri, null, null);
        sync(adapter, authority, new Bundle());
        assertEquals(2, count(NotificationsProvider.contentUri));
    }

    /** Reads the SyncManager that the component injects into a sync adapter. */
    static class InjectedAdapter extends NewsSyncAdapter {
        InjectedAdapter(Context context) {
            super(context, false);
        }

        /**
         * Gives the SyncManager held by the adapter's lazySyncManager field.
         */
        SyncManager syncManager() {
            return lazySyncManager.get();
        }
    }

    @Test
    public void statusOfAnySyncReachesEveryObserverAndAnErrorAnswerReportsError() {
        AtomicBoolean error = new AtomicBoolean();
        // The observer subscribes through one adapter's SyncManager while the sync is started
        // through another's, so the status must reach observers across instances.
        // compareAndSet(false, …) keeps error true once a matching ERROR status has arrived, and
        // later statuses cannot reset it.
        new InjectedAdapter(context).syncManager().observeSyncStatus().subscribe(status -> error.compareAndSet(false,
                status.isTarget(SyncManager.SyncTarget.NEWS) && status.isCategory(Category.Type.ALL)
                        && status.getStatus() == SyncStatus.SyncStatusCode.ERROR));
        // The server's answer to this ALL-category news sync must produce a NEWS/ALL status with
        // code ERROR, which the next line waits for.
        new InjectedAdapter(context).syncManager().syncNewsCategory(Category.Type.ALL);
        AppRun.until("an error status", error::get);
    }

    @Test
    public void bootStartsTheSyncServicesUnlessSyncIsOff() {
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Idling the main looper lets the boot receiver run before the started services are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> started = new ArrayList<>();
        // getNextStartedService removes each started service in turn until it returns null. The
        // list is therefore in start order, and the queue is empty afterwards.
        for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            started.add(service.getComponent().getClassName());
        }
        assertEquals(Arrays.asList(NewsSyncService.class.getName(), FirmwareSyncService.class.getName(),
                NotificationSyncService.class.getName()), started);

        // commit writes the preference before the second broadcast is sent.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_sync", false).commit();
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // With pref_sync false, the second boot starts nothing. The queue was drained by the loop
        // above, so any entry here came from this broadcast.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void aCrashAfterTheAdaptersAreMadeStillReachesTheHandlerBeforeThem() throws Exception {
        // The previous default handler is saved and restored in finally, so later tests keep their
        // own.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> crashes = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> crashes.add(ex));
        try {
            // Creating all three adapters after the handler is set must leave it in place. The
            // crash on the new thread must reach it exactly once.
            new NewsSyncAdapter(context, false);
            new FirmwareSyncAdapter(context, false);
            new NotificationSyncAdapter(context, false);
            Thread thread = new Thread(() -> {
                throw new IllegalStateException("crash");
            });
            thread.start();
            thread.join();
            assertEquals(1, crashes.size());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void firmwareSyncStoresLatestFirmwares() {
        // Unlike the news sync, this passes null extras. One sync stores 6 firmware rows.
        sync(new FirmwareSyncAdapter(context, false), "com.welvavex.app.free.firmware.contentprovider", null);
        assertEquals(6, count(FirmwareProvider.contentUri));
    }
}
