/*
 * Receives the delete intents of news notifications and marks pushes seen in the news repository:
 * one push by its id, or all of them when the id is -1.
 */
package com.welvavex.app.free.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welvavex.app.free.App;
import com.welvavex.app.free.repository.NewsRepository;

/**
 * For marking push notifications as read when they're swiped from the statusbar.
 */
public class PushDismissedReceiver extends BroadcastReceiver {
    private static final String TAG = PushDismissedReceiver.class.getSimpleName();
    NewsRepository newsRepository;

    @Override
    public void onReceive(Context context, Intent intent) {
        App.getApp(context).getComponent().inject(this);

        if (SamGcmListenerService.newsTitles == null)
            return;

        // A missing PUSH_ID also falls back to -1, so it is handled like a dismissed group summary
        // and every push is marked seen.
        int id = intent.getIntExtra("PUSH_ID", -1);
        if (id == -1) {
            newsRepository.markAllPushesSeen();
        } else {
            newsRepository.markPushSeen(id);
        }
    }
}
