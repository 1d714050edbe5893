package com.welvavex.app.free.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.welvavex.app.free.models.Category;


import com.welvavex.app.free.provider.FirmwareProvider;
import com.welvavex.app.free.provider.SamContentProvider;
import com.welvavex.app.free.sync.firmware.FirmwareSyncAdapter;
import com.welvavex.app.free.sync.news.NewsSyncAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import java.util.ArrayList;
import java.util.List;

import server.Servers;

@RunWith(RobolectricTestRunner.class)
public class SyncAdaptersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Account account = new Account("guest", "com.welvavex.app.account");

    @Before
    public void startServers() throws Exception {
        Servers.ensureStarted();
    }

    /** Runs a sync as the system does: the adapter its service makes, called with a provider client. */
    private void sync(AbstractThreadedSyncAdapter adapter, String authority, Bundle extras) {
        ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(authority);
        adapter.onPerformSync(account, extras, authority, client, new SyncResult());
        client.release();
    }

    private int count(Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void newsSyncStoresLatestAndOnFirstRunEveryCategory() {
        NewsSyncAdapter adapter = new NewsSyncAdapter(context, false);
        String authority = "com.welvavex.app.free.news.contentprovider";
        sync(adapter, authority, new Bundle());
        assertEquals(10, count(SamContentProvider.newsUri));

        Bundle firstRun = new Bundle();
        firstRun.putBoolean("first_run", true);
        sync(adapter, authority, firstRun);
        assertEquals(11, count(SamContentProvider.newsUri));
        assertEquals(2, count(Uri.withAppendedPath(SamContentProvider.newsUri, "category/1294")));
    }

    /** Reads the SyncManager that the component injects into a sync adapter. */
    static class InjectedAdapter extends NewsSyncAdapter {
        InjectedAdapter(Context context) {
            super(context, false);
        }

        SyncManager syncManager() {
            return syncComponent.get();
        }
    }

    @Test
    public void statusOfAnySyncReachesEveryObserverAndAnErrorAnswerReportsError() throws Exception {
        List<String> seen = new ArrayList<>();
        new InjectedAdapter(context).syncManager().observeSyncStatus().subscribe(status -> seen.add(status.toString()));
        new InjectedAdapter(context).syncManager().syncNewsCategory(Category.Type.ALL);
        String error = "SyncStatus{NEWS, ALL, ERROR}";
        for (int i = 0; i < 100 && !seen.contains(error); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(seen.toString(), seen.contains(error));
    }

    @Test
    public void firmwareSyncStoresLatestFirmwares() {
        sync(new FirmwareSyncAdapter(context, false), "com.welvavex.app.free.firmware.contentprovider", null);
        assertEquals(6, count(FirmwareProvider.contentUri));
    }
}
