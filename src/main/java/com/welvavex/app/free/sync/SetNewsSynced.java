/*
 * flatMap step used on the concurrent latest-news path. It stores the batch outcome as the news
 * flag on the shared SyncResult and emits that SyncResult, whose flag the subscriber then checks.
 */
package com.welvavex.app.free.sync;

import rx.Observable;
import rx.functions.Func1;

final class SetNewsSynced implements Func1<Boolean, Observable<SyncManager.SyncResult>> {

    private final SyncManager.SyncResult syncResult;

    private SetNewsSynced(SyncManager.SyncResult syncResult) {
        this.syncResult = syncResult;
    }

    static Func1<Boolean, Observable<SyncManager.SyncResult>> of(SyncManager.SyncResult syncResult) {
        return new SetNewsSynced(syncResult);
    }

    @Override
    public Observable<SyncManager.SyncResult> call(Boolean success) {
        return syncResult.setNewsSynced(success);
    }
}
