/*
 * flatMap step used on the non-concurrent notification path. Like SetNotificationsSynced, it sets
 * the SyncResult's notifications flag from the batch outcome and emits the same SyncResult.
 */
package com.welvavex.app.free.sync;

import rx.Observable;
import rx.functions.Func1;

final class SetNotificationsSyncedAlt implements Func1<Boolean, Observable<SyncManager.SyncResult>> {

    private final SyncManager.SyncResult syncResult;

    private SetNotificationsSyncedAlt(SyncManager.SyncResult syncResult) {
        this.syncResult = syncResult;
    }

    static Func1<Boolean, Observable<SyncManager.SyncResult>> of(SyncManager.SyncResult syncResult) {
        return new SetNotificationsSyncedAlt(syncResult);
    }

    @Override
    public Observable<SyncManager.SyncResult> call(Boolean success) {
        return syncResult.setNotificationsSynced(success);
    }
}
