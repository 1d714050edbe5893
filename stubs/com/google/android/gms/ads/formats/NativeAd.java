/*
 * Stand-in for the Google Mobile Ads SDK's NativeAd (an ad service, not rebuilt here): the base of
 * the native ad formats, with the image assets they hold. The stand-in never makes one.
 */
package com.google.android.gms.ads.formats;

import android.net.Uri;

public abstract class NativeAd {

    public abstract static class Image {
        public abstract Uri getUri();
    }
}
