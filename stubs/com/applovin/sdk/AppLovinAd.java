package com.applovin.sdk;

/**
 * Stand-in for an AppLovin ad (not served); the stand-in service never delivers one.
 */
public interface AppLovinAd {
}
