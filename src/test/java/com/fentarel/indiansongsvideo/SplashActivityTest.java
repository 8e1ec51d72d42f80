/*
 * Checks the splash screen: its layout is shown with its title, and exactly two seconds after
 * creation it starts MainAppActivity and finishes. It also checks that a recreated splash starts
 * the home screen only once and that one destroyed early starts nothing.
 */
package com.fentarel.indiansongsvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app from its launcher, as the README's start command does. */
public class SplashActivityTest extends AppTestBase {

    @Test
    public void splashOpensTheHomeScreenAfterTwoSecondsAndFinishes() {
        // Reading the clock before setup places the wait below 1 ms short of two seconds from
        // creation, however long setup itself took.
        long start = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup splashLayout = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(splashLayout.isShown());
        assertEquals("Song Videos", ((TextView) splashLayout.getChildAt(0)).getText().toString());

        // At 1999 ms nothing has started and the splash is still running. The extra 1 ms below
        // reaches 2000, when the home screen starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 1999 - SystemClock.uptimeMillis()));
        assertNull(nextStarted(splash));
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent home = nextStarted(splash);
        assertEquals(MainAppActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The home screen is built from the same intent the splash sent.
        MainAppActivity main = Robolectric.buildActivity(MainAppActivity.class, home).setup().get();
        Button newSongs = main.findViewById(R.id.new_songs);
        assertNotNull(newSongs);
        assertEquals("New Best Songs", newSongs.getText().toString());
        System.out.println("Started from SplashActivity; showing " + main.getClass().getSimpleName());
    }

    @Test
    public void aRotatedSplashOpensTheHomeScreenOnceAndALeftOneNever() {
        // The application's shadow records starts from both the first and the recreated instance,
        // so two pops prove there was exactly one start.
        ActivityController<SplashActivity> rotated = Robolectric.buildActivity(SplashActivity.class).setup();
        rotated.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // A splash destroyed before its delay runs out must start nothing.
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
