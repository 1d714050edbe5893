/*
 * Bound service that exposes the firmware sync adapter's binder to the platform's sync framework.
 * One adapter is kept in a static field, so every instance of this service hands out the same
 * binder.
 */
package com.welvavex.app.free.sync.firmware;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class FirmwareSyncService extends Service {
    private static final Object lock = new Object();

    /**
     * Static so the adapter outlives single service instances. It is built from the application
     * context, so it holds no reference to this service.
     */
    private static FirmwareSyncAdapter syncAdapter = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // The lock ensures that onCreate calls racing each other build at most one adapter.
        synchronized (lock) {
            Log.d("WelvaVex", "Firmware Sync Service started!");
            if (syncAdapter == null) {
                syncAdapter = new FirmwareSyncAdapter(getApplicationContext(), false);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The platform calls onCreate before onBind, so syncAdapter is already set here.
        return syncAdapter.getSyncAdapterBinder();
    }
}
