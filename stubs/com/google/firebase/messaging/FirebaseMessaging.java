/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging (Firebase is a Google service that no
 * registry serves for this build): there is no push server to tell, so a topic subscription is
 * only logged.
 */
package com.google.firebase.messaging;

import android.util.Log;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void subscribeToTopic(String topic) {
        Log.i("FirebaseMessaging", "subscribeToTopic " + topic);
    }
}
