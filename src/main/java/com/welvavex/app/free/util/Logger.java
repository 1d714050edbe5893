/*
 * Writes each error as a breadcrumb, prefixed "Error -> tag: message", to both Crashlytics and
 * Firebase Crash. Only the three-argument overload also reports the throwable as a non-fatal
 * exception to both services.
 */
package com.welvavex.app.free.util;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.crash.FirebaseCrash;

/**
 * Forwards errors to the crash reporters; info and debug messages are discarded.
 */
public class Logger {

    public static void logInfo(String tag, String message) {
    }

    public static void logError(String tag, String message, Throwable stackTrace) {
        Crashlytics.log("Error -> " + tag + ": " + message);
        Crashlytics.logException(stackTrace);
        FirebaseCrash.log("Error -> " + tag + ": " + message);
        FirebaseCrash.report(stackTrace);
    }

    /**
     * Records only the message text; no exception is reported.
     */
    public static void logError(String tag, String message) {
        Crashlytics.log("Error -> " + tag + ": " + message);
        FirebaseCrash.log("Error -> " + tag + ": " + message);
    }

    public static void logDebug(String tag, String message) {
    }

}
