/*
 * Gives every Robolectric test the same starting state and a few shared helpers. Before each test
 * it resets the static counters, clears any forced player initialization failure and installs a
 * fresh Picasso singleton. After each test it removes that singleton so the next test can install
 * its own.
 */
package com.fentarel.indiansongsvideo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;

import com.google.android.youtube.player.YouTubePlayerView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * What every app test shares: the process-wide counters start at 0, and Picasso records each
 * address it is asked for and fetches none (the address is moved to a scheme no handler serves).
 */
@RunWith(AppTestRunner.class)
public abstract class AppTestBase {
    /**
     * The request transformer below adds to this list in the order Picasso receives requests.
     * Tests only check whether an address is present.
     */
    protected final List<String> requestedImages = new ArrayList<>();

    @Before
    public void resetAppState() {
        SplashActivity.ADSCounter = 0;
        SplashActivity.ADSCounter_2 = 0;
        YouTubePlayerView.initializationFailure = null;
        Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication())
                .requestTransformer(request -> {
                    requestedImages.add(request.uri.toString());
                    return request.buildUpon().setUri(Uri.parse("offline:" + request.uri)).build();
                })
                .build());
    }

    @After
    public void dropPicasso() {
        // Picasso.setSingletonInstance refuses to replace an existing singleton, so the private
        // field is cleared by reflection before the next test's resetAppState runs.
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
    }

    /** Starts the activity as the category button with this extra does. */
    protected static MyAppMainPage openCategory(String categoryExtra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAppMainPage.class)
                .putExtra(categoryExtra, categoryExtra);
        // setup() takes the activity through create, start and resume until it is visible, so the
        // grid is already filled when this returns.
        return Robolectric.buildActivity(MyAppMainPage.class, intent).setup().get();
    }

    protected static Intent nextStarted(Activity activity) {
        // Removes and returns the oldest intent the activity started, or null when none is left.
        // Each call therefore consumes one intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void idle() {
        // Runs the tasks already posted to the main looper without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts INFO entries under the tag whose message begins with the prefix. Because only the
     * start is matched, the prefix "show" also counts "show ad".
     */
    protected static int logCount(String tag, String messageStart) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.type == Log.INFO && item.msg.startsWith(messageStart)) {
                n++;
            }
        }
        return n;
    }
}
