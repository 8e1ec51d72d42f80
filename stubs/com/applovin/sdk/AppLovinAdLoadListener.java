package com.applovin.sdk;

/**
 * Stand-in for AppLovin's load listener (not served).
 */
public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
