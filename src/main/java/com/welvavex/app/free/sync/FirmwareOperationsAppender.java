/*
 * Rx step that appends each emitted batch of firmware operations to the list captured by of, which
 * SyncManager later applies as one batch. It returns the result of addAll, false for an empty
 * batch, and batchApplier ignores that value.
 */
package com.welvavex.app.free.sync;

import android.content.ContentProviderOperation;

import java.util.ArrayList;

import rx.functions.Func1;

final class FirmwareOperationsAppender implements Func1<ArrayList<ContentProviderOperation>, Boolean> {

    private final ArrayList<ContentProviderOperation> operations;

    private FirmwareOperationsAppender(ArrayList<ContentProviderOperation> operations) {
        this.operations = operations;
    }

    static Func1<ArrayList<ContentProviderOperation>, Boolean> of(ArrayList<ContentProviderOperation> operations) {
        return new FirmwareOperationsAppender(operations);
    }

    @Override
    public Boolean call(ArrayList<ContentProviderOperation> contentProviderOperations) {
        return operations.addAll(contentProviderOperations);
    }
}
