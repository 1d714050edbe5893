/*
 * Stand-in for Firebase Analytics (a Google service that no registry serves for this build): the
 * app's fragments hold an instance, made for their context; nothing is sent anywhere.
 */
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }
}
