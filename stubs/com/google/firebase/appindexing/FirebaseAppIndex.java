/*
 * Stand-in for Firebase App Indexing's FirebaseAppIndex (a Google service that no registry serves
 * for this build): there is no index to update, so each entry is written to the device log.
 */
package com.google.firebase.appindexing;

import android.util.Log;

public class FirebaseAppIndex {
    private static final FirebaseAppIndex INSTANCE = new FirebaseAppIndex();

    public static FirebaseAppIndex getInstance() {
        return INSTANCE;
    }

    public void update(Indexable... indexables) {
        for (Indexable indexable : indexables) {
            Log.d("FirebaseAppIndex", "update " + indexable);
        }
    }
}
