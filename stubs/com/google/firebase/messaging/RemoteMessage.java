/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (Firebase is a Google service that no
 * registry serves for this build): a push as the messaging service hands it on, made from the
 * extras of the delivered intent. "from" names the sender or topic; the data map holds every other
 * extra, as the app's server put it into the push.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final String from;
    private final Map<String, String> data = new HashMap<>();

    public RemoteMessage(Bundle bundle) {
        from = bundle.getString("from");
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.equals("from") && !key.startsWith("google.")) {
                data.put(key, (String) value);
            }
        }
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }
}
