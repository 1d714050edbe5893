/*
 * flatMap step used on the non-concurrent latest-news path. It works like SetNewsSynced: it writes
 * the outcome into the SyncResult's news flag and emits the same object.
 */
package com.welvavex.app.free.sync;

import rx.Observable;
import rx.functions.Func1;

final class SetNewsSyncedAlt implements Func1<Boolean, Observable<SyncManager.SyncResult>> {

    private final SyncManager.SyncResult syncResult;

    private SetNewsSyncedAlt(SyncManager.SyncResult syncResult) {
        this.syncResult = syncResult;
    }

    static Func1<Boolean, Observable<SyncManager.SyncResult>> of(SyncManager.SyncResult syncResult) {
        return new SetNewsSyncedAlt(syncResult);
    }

    @Override
    public Observable<SyncManager.SyncResult> call(Boolean success) {
        return syncResult.setNewsSynced(success);
    }
}
