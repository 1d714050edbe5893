/*
 * Stand-in for the Google Mobile Ads SDK's NativeAppInstallAd (an ad service, not rebuilt here):
 * the assets of an app install ad. The stand-in never makes one.
 */
package com.google.android.gms.ads.formats;

public abstract class NativeAppInstallAd extends NativeAd {

    public abstract CharSequence getHeadline();

    public abstract CharSequence getBody();

    public abstract NativeAd.Image getIcon();
}
