/*
 * Stand-in for the Facebook SDK's AppEventsLogger (a Facebook analytics service that no registry
 * serves for this build): the app's activation is written to the device log.
 */
package com.facebook.appevents;

import android.app.Application;
import android.util.Log;

public class AppEventsLogger {

    public static void activateApp(Application application) {
        Log.i("AppEventsLogger", "activateApp " + application.getPackageName());
    }
}
