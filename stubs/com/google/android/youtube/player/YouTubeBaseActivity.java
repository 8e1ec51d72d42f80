package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Stand-in for the YouTube Android Player API's base activity (not served): a plain Activity,
 * since the stand-in player view needs no lifecycle hooks.
 */
public class YouTubeBaseActivity extends Activity {
}
