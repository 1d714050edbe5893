package com.welvavex.app.free.sync;

import rx.Observable;
import rx.functions.Func1;

/**
 * Records the batch result as the firmware outcome on the shared result object.
 */
final class SetFirmwaresSynced implements Func1<Boolean, Observable<SyncManager.SyncResult2>> {

    private final SyncManager.SyncResult2 syncResult;

    private SetFirmwaresSynced(SyncManager.SyncResult2 syncResult) {
        this.syncResult = syncResult;
    }

    static Func1<Boolean, Observable<SyncManager.SyncResult2>> of(SyncManager.SyncResult2 syncResult) {
        return new SetFirmwaresSynced(syncResult);
    }

    @Override
    public Observable<SyncManager.SyncResult2> call(Boolean aBoolean) {
        // This mutates the shared result object in place.
        return syncResult.setFirmwaresSynced(aBoolean);
    }
}
