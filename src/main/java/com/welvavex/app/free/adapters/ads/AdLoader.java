/*
 * Loads native AdMob content ads and keeps a small pool of ones that pass validation. start stores
 * the context weakly, builds the SDK loader and requests one ad. Each success or failure callback
 * clears the loading flag and calls refillAds, which requests again while fewer than two ads are
 * held. The atomic loading flag allows one request at a time, and listeners are told after every
 * fetched ad.
 */
package com.welvavex.app.free.adapters.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.welvavex.app.free.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoader {
    private final String tag = AdLoader.class.getCanonicalName();
    private String keyword;
    private String adUnitId;
    private WeakReference<Context> contextRef;
    private com.google.android.gms.ads.AdLoader adLoader;
    private List<OnAdsChangedListener> listeners = new ArrayList<>();
    private List<NativeAd> loadedAds = new ArrayList<>();
    private Map<String, Map<Integer, Object>> cache = new HashMap<>();
    private int loadedCount;
    private int failureCount;

    /**
     * Starts with an empty weak reference, so fetchAd counts a failure instead of throwing when
     * called before start.
     */
    public AdLoader() {
        contextRef = new WeakReference<Context>(null);
    }

    private String getAdUnitId() {
        return adUnitId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * The context must be non-null, because buildAdLoader dereferences it. Each call replaces the
     * SDK loader and issues a fresh fetch.
     */
    public synchronized void start(Context context) {
        this.contextRef = new WeakReference<>(context);
        buildAdLoader();
        fetchAd();
    }

    private void notifyListeners() {
        for (OnAdsChangedListener listener : listeners) {
            listener.onAdsChanged();
        }
    }

    /**
     * getAndSet returns the previous flag, so only the caller that flips it from false to true
     * calls loadAd. A request already in flight makes later calls no-ops.
     */
    private synchronized void fetchAd() {
        if (contextRef.get() != null) {
            Log.i(tag, "Fetching Ad now");

            if (!loading.getAndSet(true)) {
                adLoader.loadAd(buildAdRequest());
            }
        } else {
            failureCount++;
            Log.i(tag, "Context is null, not fetching Ad");
        }
    }

    private synchronized void refillAds() {
        // keep fetching until two ads are loaded, giving up after four failures in a row
        if (loadedAds.size() < 2 && failureCount < 4) {
            fetchAd();
        }
    }

    /**
     * Accepts a content or app install ad only when both headline and body are non-empty. Null ads
     * and other ad types are rejected. For example, a content ad with a headline but an empty body
     * returns false.
     */
    private boolean isValidAd(NativeAd ad) {
        if (ad == null)
            return false;

        CharSequence headline = null;
        CharSequence body = null;

        if (ad instanceof NativeContentAd) {
            NativeContentAd contentAd = (NativeContentAd) ad;
            contentAd.getLogo();
            headline = contentAd.getHeadline();
            body = contentAd.getBody();
        } else if (ad instanceof NativeAppInstallAd) {
            NativeAppInstallAd appInstallAd = (NativeAppInstallAd) ad;
            appInstallAd.getIcon();
            headline = appInstallAd.getHeadline();
            body = appInstallAd.getBody();
        }

        if (TextUtils.isEmpty(headline) || TextUtils.isEmpty(body))
            return false;

        return true;
    }

    private synchronized void buildAdLoader() {
        // Falls back to the test unit ID from string resources when no unit ID is set, and an
        // empty string counts as unset.
        String adUnitId = TextUtils.isEmpty(getAdUnitId()) ? contextRef.get().getResources().getString(R.string.test_admob_unit_id) : getAdUnitId();
        // Registers a handler for content ads only, and asks for image assets as URLs rather than
        // downloaded images.
        adLoader = new com.google.android.gms.ads.AdLoader.Builder(contextRef.get(), adUnitId)
                .forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                    @Override
                    public void onContentAdLoaded(NativeContentAd ad) {
                       onAdFetched(ad);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.i(tag, "onAdFailedToLoad " + errorCode);

                        // Clearing the flag before refillAds lets the retry's getAndSet start a
                        // new request. Without it, the retry would be skipped.
                        loading.set(false);
                        failureCount++;
                        refillAds();
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().setReturnUrlsForImageAssets(true).build())
                .build();
    }

    /**
     * An ad that fails isValidAd is dropped but still counts as a successful load: failureCount
     * resets to zero, refilling continues and listeners are notified.
     */
    private synchronized void onAdFetched(NativeAd ad) {
        Log.i(tag, "onAdFetched");

        if (isValidAd(ad)) {
            loadedAds.add(ad);

            loadedCount++;
        }

        loading.set(false);
        failureCount = 0;
        refillAds();
        notifyListeners();
    }

    /**
     * True while a loadAd call awaits its callback. It is shared by fetchAd and both SDK
     * callbacks.
     */
    AtomicBoolean loading = new AtomicBoolean();

    public synchronized com.google.android.gms.ads.AdRequest buildAdRequest() {
        com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();

        // A non-empty keyword is registered as an extra test device ID, ahead of the fixed ones
        // below.
        if (!TextUtils.isEmpty(getKeyword())) {
            builder.addTestDevice(getKeyword());
        }

        builder.addTestDevice("BCF27DEE429546E4EE883E25F27375A0");
        builder.addTestDevice("747B372D37AF2747B122C43EA711DFC6");
        builder.addTestDevice("B3511AE384027F79E52F683F0EC6823E");
        builder.addTestDevice("FE6A50AC2D659C4DAD078A2BA3CD205F");
        builder.addTestDevice("42AE3EFE5393F0E0E9AB8B7644F6BE60");

        return builder.build();
    }

    public interface OnAdsChangedListener {
        void onAdsChanged();
    }
}
