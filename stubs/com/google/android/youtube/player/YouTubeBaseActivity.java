package com.google.android.youtube.player;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the YouTube Android Player API's base activity (not served): a plain Activity that
 * notes whether it was re-created from a saved state, in which its player reports itself restored.
 */
public class YouTubeBaseActivity extends Activity {
    boolean restored;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restored = savedInstanceState != null;
    }
}
