package com.welvavex.app.free.ads;

import android.view.View;

import com.clockbyte.admobadapter.InstallAppAdLayoutContext;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdView;

/**
 * The ad wrapper's second ad row kind: a banner row, inflated from the layout set here, that shows
 * the ad handed to it as a whole.
 */
public class BannerAdRenderer extends InstallAppAdLayoutContext {

    private int layoutId;

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public void bind(NativeAdView nativeAdView, NativeAd nativeAd) {
        nativeAdView.setNativeAd(nativeAd);
        nativeAdView.setVisibility(View.VISIBLE);
    }
}
