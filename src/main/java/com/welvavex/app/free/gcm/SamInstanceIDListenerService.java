/*
 * On each Firebase token refresh, logs the new token and subscribes this app instance to every
 * topic in the topics array.
 */
package com.welvavex.app.free.gcm;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.welvavex.app.free.App;

public class SamInstanceIDListenerService extends FirebaseInstanceIdService {
    private static final String TAG = SamInstanceIDListenerService.class.getSimpleName();

    /**
     * Adding names here subscribes the app to more topics on every token refresh.
     */
    private static final String[] topics = {"global"};

    public SamInstanceIDListenerService() {
        // Injection runs in the constructor, before any of the service's lifecycle callbacks.
        App.getApp(this).getComponent().inject(this);
    }

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Refreshed token: " + refreshedToken);
        subscribeTopics();
    }

    private void subscribeTopics() {
        com.google.firebase.messaging.FirebaseMessaging messaging = com.google.firebase.messaging.FirebaseMessaging.getInstance();
        for (String topic : topics) {
            messaging.subscribeToTopic(topic);
        }
    }
}
