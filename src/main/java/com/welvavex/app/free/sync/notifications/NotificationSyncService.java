/*
 * Bound service that hands the notification sync adapter's binder to the sync framework. The
 * adapter is created once, under a lock, and kept in a static field shared by all service
 * instances.
 */
package com.welvavex.app.free.sync.notifications;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class NotificationSyncService extends Service {
    private static final Object lock = new Object();

    /**
     * Uses the application context, so the static adapter does not keep this service alive.
     */
    private static NotificationSyncAdapter syncAdapter = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // The lock keeps racing onCreate calls from creating two adapters.
        synchronized (lock) {
            Log.d("WelvaVex", "Notifications Sync Service started!");
            if (syncAdapter == null) {
                syncAdapter = new NotificationSyncAdapter(getApplicationContext(), false);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The platform runs onCreate before onBind, so the adapter exists here.
        return syncAdapter.getSyncAdapterBinder();
    }
}
