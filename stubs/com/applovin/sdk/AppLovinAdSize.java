package com.applovin.sdk;

/**
 * Stand-in for AppLovin's ad sizes (not served): the one size this app asks for.
 */
public enum AppLovinAdSize {
    INTERSTITIAL
}
