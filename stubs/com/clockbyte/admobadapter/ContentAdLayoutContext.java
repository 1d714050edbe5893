/*
 * Stand-in for the admob recycler adapter wrapper library's ContentAdLayoutContext (not served by
 * any registry): the layout of a content ad row and how its assets are bound into it.
 */
package com.clockbyte.admobadapter;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdView;

public abstract class ContentAdLayoutContext {

    /** No ad is ever served here, so the layout is never inflated. */
    public ContentAdLayoutContext(int adLayoutId) {
    }

    public abstract void bind(NativeAdView nativeAdView, NativeAd nativeAd);
}
