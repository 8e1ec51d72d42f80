package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for AdMob's interstitial (the SDK is not served). No ad server is here, so loadAd
 * brings nothing by itself: only a test's call to markLoaded makes an ad ready. show renders
 * nothing, so a shown ad is closed at once. Every call is logged under the tag "AdMob".
 */
public final class InterstitialAd {
    private static final String TAG = "AdMob";

    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        Log.i(TAG, "loadAd " + adUnitId);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i(TAG, "show " + (loaded ? "ad" : "nothing: no ad loaded"));
        if (loaded) {
            loaded = false;
            if (adListener != null) {
                adListener.onAdClosed();
            }
        }
    }

    /** For tests: an ad has arrived for the last loadAd. */
    public void markLoaded() {
        loaded = true;
    }
}
