/*
 * Stand-in for the admob recycler adapter wrapper library's InstallAppAdLayoutContext (not served
 * by any registry): how the assets of an app install ad row are bound into its layout.
 */
package com.clockbyte.admobadapter;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdView;

public abstract class InstallAppAdLayoutContext {

    public abstract void bind(NativeAdView nativeAdView, NativeAd nativeAd);
}
