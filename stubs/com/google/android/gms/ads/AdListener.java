/*
 * Stand-in for the Google Mobile Ads SDK's AdListener (an ad service, not rebuilt here): hears how
 * an ad load ended. The stand-in loaders only ever report a failure.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }
}
