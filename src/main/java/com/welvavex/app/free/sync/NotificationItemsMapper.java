/*
 * Each call is passed to the NotificationOperationsBuilder given to of, and its list is returned
 * unchanged. In SyncManager this step comes after the step that takes the notification list out of
 * the API response, and before the appender that gathers the operations for one batch apply.
 */
package com.welvavex.app.free.sync;

import android.content.ContentProviderOperation;

import com.welvavex.app.free.models.Notification;
import com.welvavex.app.free.sync.notifications.NotificationOperationsBuilder;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/**
 * Turns a fetched notification list into content provider operations.
 */
final class NotificationItemsMapper implements Func1<List<Notification>, ArrayList<ContentProviderOperation>> {

    private final NotificationOperationsBuilder syncer;

    private NotificationItemsMapper(NotificationOperationsBuilder syncer) {
        this.syncer = syncer;
    }

    static Func1<List<Notification>, ArrayList<ContentProviderOperation>> of(NotificationOperationsBuilder syncer) {
        return new NotificationItemsMapper(syncer);
    }

    @Override
    public ArrayList<ContentProviderOperation> call(List<Notification> notifications) {
        return syncer.toOperations(notifications);
    }
}
