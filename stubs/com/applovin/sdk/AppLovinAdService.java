package com.applovin.sdk;

import android.util.Log;

/**
 * Stand-in for AppLovin's ad service (not served): with no ad server, every load reports no fill.
 */
public final class AppLovinAdService {
    /** AppLovin's code for "no ad to serve". */
    public static final int NO_FILL = 204;

    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        Log.i(AppLovinSdk.TAG, "loadNextAd " + size);
        listener.failedToReceiveAd(NO_FILL);
    }
}
