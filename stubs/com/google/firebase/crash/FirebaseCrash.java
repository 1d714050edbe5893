/*
 * Stand-in for Firebase Crash Reporting (a Google service that no registry serves for this build):
 * what the app reports is written to the device log instead.
 */
package com.google.firebase.crash;

import android.util.Log;

public class FirebaseCrash {
    private static final String TAG = "FirebaseCrash";

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void report(Throwable throwable) {
        Log.e(TAG, "report", throwable);
    }
}
