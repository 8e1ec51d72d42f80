package com.applovin.adview;

import android.content.Context;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;

/**
 * Stand-in for AppLovin's interstitial factory (not served): its dialog renders nothing and logs
 * what it was asked to show under the tag "AppLovin".
 */
public final class AppLovinInterstitialAd {

    private AppLovinInterstitialAd() {
    }

    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        return ad -> Log.i("AppLovin", "showAndRender " + (ad == null ? "nothing: no ad loaded" : "ad"));
    }
}
