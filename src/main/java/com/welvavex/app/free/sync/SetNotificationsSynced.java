/*
 * flatMap step used on the concurrent notification path. It records the batch outcome as the
 * notifications flag on a shared SyncResult and emits that object, whose flag the subscriber then
 * reads.
 */
package com.welvavex.app.free.sync;

import rx.Observable;
import rx.functions.Func1;

final class SetNotificationsSynced implements Func1<Boolean, Observable<SyncManager.SyncResult>> {

    private final SyncManager.SyncResult syncResult;

    private SetNotificationsSynced(SyncManager.SyncResult syncResult) {
        this.syncResult = syncResult;
    }

    static Func1<Boolean, Observable<SyncManager.SyncResult>> of(SyncManager.SyncResult syncResult) {
        return new SetNotificationsSynced(syncResult);
    }

    @Override
    public Observable<SyncManager.SyncResult> call(Boolean success) {
        return syncResult.setNotificationsSynced(success);
    }
}
