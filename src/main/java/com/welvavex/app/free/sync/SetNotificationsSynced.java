package com.welvavex.app.free.sync;

import rx.Observable;
import rx.functions.Func1;

/**
 * Records the batch result as the notifications outcome on the shared result.
 */
final class SetNotificationsSynced implements Func1<Boolean, Observable<SyncManager.SyncResult2>> {

    private final SyncManager.SyncResult2 syncResult;

    private SetNotificationsSynced(SyncManager.SyncResult2 syncResult) {
        this.syncResult = syncResult;
    }

    static Func1<Boolean, Observable<SyncManager.SyncResult2>> of(SyncManager.SyncResult2 syncResult) {
        return new SetNotificationsSynced(syncResult);
    }

    @Override
    public Observable<SyncManager.SyncResult2> call(Boolean aBoolean) {
        // This mutates the shared result, so every later reader sees the change.
        return syncResult.setNotificationsSynced(aBoolean);
    }
}
