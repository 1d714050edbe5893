/*
 * Stand-in for Firebase's FirebaseInstanceId (Firebase is a Google service that no registry serves
 * for this build). The token names this app instance to the push service; with no such service
 * here it is a random id made once per process.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}
