/*
 * Stand-in for the Google Mobile Ads SDK's MobileAds (an ad service, not rebuilt here): the app id
 * is only logged, as this stand-in serves no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
        Log.i("MobileAds", "initialize " + applicationCode + " (stand-in: no ads are served)");
    }
}
