/*
 * Rx step that copies each incoming batch of content provider operations into one list captured by
 * of, so a later step can apply them together. It returns the result of addAll, which is false for
 * an empty batch and true otherwise.
 */
package com.welvavex.app.free.sync;

import android.content.ContentProviderOperation;

import java.util.ArrayList;

import rx.functions.Func1;

final class CategoryOperationsAppender implements Func1<ArrayList<ContentProviderOperation>, Boolean> {

    private final ArrayList<ContentProviderOperation> operations;

    private CategoryOperationsAppender(ArrayList<ContentProviderOperation> operations) {
        this.operations = operations;
    }

    static Func1<ArrayList<ContentProviderOperation>, Boolean> of(ArrayList<ContentProviderOperation> operations) {
        return new CategoryOperationsAppender(operations);
    }

    @Override
    public Boolean call(ArrayList<ContentProviderOperation> contentProviderOperations) {
        return operations.addAll(contentProviderOperations);
    }
}
