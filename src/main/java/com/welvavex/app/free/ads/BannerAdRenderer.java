package com.welvavex.app.free.ads;

import com.clockbyte.admobadapter.InstallAppAdLayoutContext;

/**
 * The ad wrapper's second ad row kind, a banner row with the layout set here. No ad is ever
 * served, so the layout is never inflated.
 */
public class BannerAdRenderer extends InstallAppAdLayoutContext {

    public void setLayoutId(int layoutId) {
    }
}
