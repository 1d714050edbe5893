/*
 * Stand-in for the Google Mobile Ads SDK's AdView (an ad service, not rebuilt here): a banner view
 * that serves no ad, so it stays empty; a load is only logged.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.i("AdView", "loadAd " + request + ": no ad (stand-in)");
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
