package com.welvavex.app.free.sync;

import rx.Observable;
import rx.functions.Func1;

/**
 * Same as SetNewsSynced, used on the non-concurrent latest-news path.
 */
final class SetNewsSyncedAlt implements Func1<Boolean, Observable<SyncManager.SyncResult2>> {

    private final SyncManager.SyncResult2 syncResult;

    private SetNewsSyncedAlt(SyncManager.SyncResult2 syncResult) {
        this.syncResult = syncResult;
    }

    static Func1<Boolean, Observable<SyncManager.SyncResult2>> of(SyncManager.SyncResult2 syncResult) {
        return new SetNewsSyncedAlt(syncResult);
    }

    @Override
    public Observable<SyncManager.SyncResult2> call(Boolean aBoolean) {
        // This mutates the shared result object in place.
        return syncResult.setNewsSynced(aBoolean);
    }
}
