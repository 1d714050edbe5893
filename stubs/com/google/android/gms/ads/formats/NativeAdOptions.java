/*
 * Stand-in for the Google Mobile Ads SDK's NativeAdOptions (an ad service, not rebuilt here): the
 * stand-in loads no ad, so the options it is given change nothing.
 */
package com.google.android.gms.ads.formats;

public final class NativeAdOptions {

    private NativeAdOptions() {
    }

    public static final class Builder {

        public Builder setReturnUrlsForImageAssets(boolean returnUrls) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
