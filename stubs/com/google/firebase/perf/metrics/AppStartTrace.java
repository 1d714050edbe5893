/*
 * Stand-in for Firebase Performance Monitoring's AppStartTrace (a Google service that no registry
 * serves for this build): the launcher activity's start times are written to the device log.
 */
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

public class AppStartTrace {
    private static final String TAG = "AppStartTrace";

    public static void setLauncherActivityOnCreateTime(String activity) {
        Log.d(TAG, activity + " onCreate at " + SystemClock.elapsedRealtime());
    }

    public static void setLauncherActivityOnStartTime(String activity) {
        Log.d(TAG, activity + " onStart at " + SystemClock.elapsedRealtime());
    }

    public static void setLauncherActivityOnResumeTime(String activity) {
        Log.d(TAG, activity + " onResume at " + SystemClock.elapsedRealtime());
    }
}
