/*
 * Stand-in for the Google Mobile Ads SDK's NativeAdView (an ad service, not rebuilt here): the
 * view that holds a native ad's asset views. No ad is ever served here, so the ad it is handed
 * is not kept.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
    }
}
