/*
 * Rx flatMap step used on the concurrent firmware path. It stores the batch outcome as the
 * firmwares flag on a SyncResult shared with the caller, then emits that same SyncResult for the
 * subscriber to read.
 */
package com.welvavex.app.free.sync;

import rx.Observable;
import rx.functions.Func1;

final class SetFirmwaresSynced implements Func1<Boolean, Observable<SyncManager.SyncResult>> {

    private final SyncManager.SyncResult syncResult;

    private SetFirmwaresSynced(SyncManager.SyncResult syncResult) {
        this.syncResult = syncResult;
    }

    static Func1<Boolean, Observable<SyncManager.SyncResult>> of(SyncManager.SyncResult syncResult) {
        return new SetFirmwaresSynced(syncResult);
    }

    @Override
    public Observable<SyncManager.SyncResult> call(Boolean success) {
        return syncResult.setFirmwaresSynced(success);
    }
}
