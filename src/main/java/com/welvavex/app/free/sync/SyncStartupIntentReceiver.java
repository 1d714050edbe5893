/*
 * Starts the news, firmware and notification sync services whenever it receives a broadcast,
 * unless the pref_sync setting is false. A missing setting counts as enabled, since the lookup
 * defaults to true. The intent's action is never read, so any broadcast delivered to this receiver
 * starts all three services.
 */
package com.welvavex.app.free.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.Log;

import com.welvavex.app.free.sync.firmware.FirmwareSyncService;
import com.welvavex.app.free.sync.news.NewsSyncService;
import com.welvavex.app.free.sync.notifications.NotificationSyncService;

public class SyncStartupIntentReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        Intent newsService = new Intent(context, NewsSyncService.class);
        Intent firmwareService = new Intent(context, FirmwareSyncService.class);
        Intent notificationService = new Intent(context, NotificationSyncService.class);

        boolean syncEnabled = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_sync", true);
        if(syncEnabled) {
            context.startService(newsService);
            context.startService(firmwareService);
            context.startService(notificationService);
        } else {
            Log.i("NewsReader", "Sync service disabled.");
        }
    }
}
