package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;

/**
 * Stand-in for AppLovin's interstitial dialog (not served).
 */
public interface AppLovinInterstitialAdDialog {
    void showAndRender(AppLovinAd ad);
}
