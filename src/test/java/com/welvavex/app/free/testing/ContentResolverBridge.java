package com.welvavex.app.free.testing;

import android.content.ContentResolver;
import android.content.SyncStatusObserver;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * Robolectric's content resolver has no sync manager behind addStatusChangeListener (it throws a
 * NullPointerException); here a listener is taken and given a handle, and no sync status is sent.
 */
@Implements(ContentResolver.class)
public class ContentResolverBridge extends ShadowContentResolver {

    @Implementation
    protected static Object addStatusChangeListener(int mask, SyncStatusObserver callback) {
        return callback;
    }

    @Implementation
    protected static void removeStatusChangeListener(Object handle) {
    }
}
