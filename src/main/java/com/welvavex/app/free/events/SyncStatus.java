/*
 * Immutable event value for one sync state change; the constructor is private, so instances come
 * only from the two of() methods. Receivers filter events with isTarget and isCategory, which
 * compare with == and so match enum constants by identity.
 */
package com.welvavex.app.free.events;

import com.welvavex.app.free.models.Category;
import com.welvavex.app.free.sync.SyncManager;

/**
 * One state change of a sync: its target, the news category for news syncs (null otherwise) and
 * whether it is loading, complete or failed.
 */
public class SyncStatus {

    public enum SyncStatusCode {LOADING, COMPLETE, ERROR}

    private final SyncManager.SyncTarget target;
    private final Category.Type category;
    private final SyncStatusCode status;

    private SyncStatus(SyncManager.SyncTarget target, Category.Type category, SyncStatusCode status) {
        this.target = target;
        this.category = category;
        this.status = status;
    }

    /**
     * Leaves the category null, so for these events isCategory(null) is true and isCategory with
     * any real type is false.
     */
    public static SyncStatus of(SyncManager.SyncTarget target, SyncStatusCode status) {
        return new SyncStatus(target, null, status);
    }

    public static SyncStatus of(SyncManager.SyncTarget target, Category.Type category, SyncStatusCode status) {
        return new SyncStatus(target, category, status);
    }

    public SyncManager.SyncTarget getTarget() {
        return target;
    }

    public SyncStatusCode getStatus() {
        return status;
    }

    public boolean isTarget(SyncManager.SyncTarget target) {
        return this.target == target;
    }

    /**
     * A null argument matches only events built without a category.
     */
    public boolean isCategory(Category.Type category) {
        return this.category == category;
    }
}
