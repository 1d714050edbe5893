/*
 * Stand-in for the Facebook SDK's FacebookSdk (a Facebook service that no registry serves for this
 * build): there is nothing to set up, so the start is only logged.
 */
package com.facebook;

import android.content.Context;
import android.util.Log;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context applicationContext) {
        Log.i("FacebookSdk", "sdkInitialize " + applicationContext.getPackageName());
    }
}
