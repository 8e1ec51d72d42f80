package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad listener (the SDK is not served): the one callback this app overrides.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
