package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the StartApp ad SDK (not served). No ad server is here: showAd only logs the
 * request under the tag "StartApp".
 */
public final class StartAppAd {

    private StartAppAd() {
    }

    public static void showAd(Context context) {
        Log.i("StartApp", "showAd");
    }
}
