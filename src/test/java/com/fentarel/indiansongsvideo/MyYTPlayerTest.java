/*
 * Starts MyYTPlayer from the intent that the 90s grid sends, passed through a Parcel as Android
 * carries it. The tests then drive its player object directly: play sets a position and a length
 * in milliseconds, and end finishes the current video. They cover the seek bar and remaining time,
 * wrapping navigation with the two next-up titles, recreation, a one-entry list and the ten-second
 * seek buttons. They also cover sharing, landscape and back, how navigation counts toward
 * interstitials, and initialization failures.
 */
package com.fentarel.indiansongsvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayerView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class MyYTPlayerTest extends AppTestBase {
    /**
     * start sets these three fields, and a test that recreates the activity must read them again,
     * because the new instance has new views and a new player.
     */
    private ActivityController<MyYTPlayer> controller;
    private MyYTPlayer activity;
    private YouTubePlayerView.StandInPlayer player;

    /** Opens the player from this cell of the 90s grid, as a tap does. */
    private void startFromCell(int cell) {
        MyAppMainPage page = openCategory("best90");
        GridView grid = page.findViewById(R.id.grid_video);
        // A null view is enough here, since the grid's click handling is expected to use only the
        // position.
        grid.performItemClick(null, cell, cell);
        start(nextStarted(page));
    }

    /** Starts the player on the intent after it has crossed a Parcel, as Android carries it. */
    private void start(Intent intent) {
        // Writing the intent out and reading it back forces each VideoDetails through
        // writeToParcel and CREATOR, which an intent kept in memory would skip.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent carried = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The rebuilt extras need a class loader that can find VideoDetails before "arr" can be
        // read.
        carried.setExtrasClassLoader(VideoDetails.class.getClassLoader());
        controller = Robolectric.buildActivity(MyYTPlayer.class, carried).setup();
        activity = controller.get();
        player = ((YouTubePlayerView) activity.findViewById(R.id.youtube_player_view)).player;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Checks the loaded video id and three titles: the current one, the next one and the one after
     * it, both counted onward with wrap-around past the end of the list.
     */
    private void assertPlaying(String videoId, String title, String nextTitle1, String nextTitle2) {
        assertEquals(videoId, player.getVideoId());
        assertEquals(title, text(R.id.toptitle));
        assertEquals(nextTitle1, text(R.id.next_title_label1));
        assertEquals(nextTitle2, text(R.id.next_title_label2));
    }

    private void assertControls(int visibility) {
        int[] controls = {R.id.topShare, R.id.toptitle, R.id.video_seekbar, R.id.play_time, R.id.nextVideo,
                R.id.previousvideo, R.id.next_seek_bar, R.id.back_seek_bar, R.id.sharOnWtsapp_2};
        for (int id : controls) {
            assertEquals(visibility, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void playerStartsOnTheVideoAndItsBarFollowsAndSeeksPlayback() {
        startFromCell(1);
        assertPlaying("best90s0002", "90s Song 2", "90s Song 3", "90s Song 4");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.video_control).getVisibility());

        // Position 60000 of 240000 ms leaves 180000 ms, shown as 03:00, and is 25 per cent of the
        // bar. Idling one second lets the periodic update run.
        player.play(60000, 240000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SeekBar seekBar = activity.findViewById(R.id.video_seekbar);
        assertEquals("03:00", text(R.id.play_time));
        assertEquals(25, seekBar.getProgress());

        // A user move to 50 on the bar is expected to seek to 50 per cent of 240000 ms, which is
        // 120000 ms.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 50, true);
        assertEquals(120000, player.getCurrentTimeMillis());
    }

    @Test
    public void remainingTimeShowsHoursOnlyWhenThereAreAny() {
        startFromCell(0);
        // 3725000 ms is 3725 s, or 1 h 2 min 5 s, so an hours field appears (1:02:05), whereas
        // 03:00 above had none.
        player.play(0, 3725000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1:02:05", text(R.id.play_time));
    }

    @Test
    public void navigationWrapsAndTheNextUpThumbnailsFollow() {
        // Starting at index 2 of 4, next goes 2→3→0 and previous comes back 0→3→2. The next-up
        // titles are always the two entries after the current one, modulo 4.
        startFromCell(2);
        assertPlaying("best90s0003", "90s Song 3", "90s Song 4", "90s Song 1");
        // From index 2, the second next-up entry wraps to index 0, so its thumbnail best90s0001 is
        // requested.
        assertTrue(requestedImages.contains("https://img.youtube.com/vi/best90s0001/0.jpg"));

        click(R.id.nextVideo);
        assertPlaying("best90s0004", "90s Song 4", "90s Song 1", "90s Song 2");
        click(R.id.nextVideo);
        assertPlaying("best90s0001", "90s Song 1", "90s Song 2", "90s Song 3");
        click(R.id.previousvideo);
        assertPlaying("best90s0004", "90s Song 4", "90s Song 1", "90s Song 2");
        click(R.id.previousvideo);
        assertPlaying("best90s0003", "90s Song 3", "90s Song 4", "90s Song 1");

        // Thumbnail 2 jumps two ahead (2→0), then thumbnail 1 jumps one ahead (0→1).
        click(R.id.video_thumbnail_image_view2);
        assertPlaying("best90s0001", "90s Song 1", "90s Song 2", "90s Song 3");
        click(R.id.video_thumbnail_image_view1);
        assertPlaying("best90s0002", "90s Song 2", "90s Song 3", "90s Song 4");

        // Each finished video advances one entry: 1→2, then two more ends go 2→3→0.
        player.end();
        assertPlaying("best90s0003", "90s Song 3", "90s Song 4", "90s Song 1");
        player.end();
        player.end();
        assertPlaying("best90s0001", "90s Song 1", "90s Song 2", "90s Song 3");
    }

    @Test
    public void aRecreatedPlayerKeepsItsButtonsWorking() {
        startFromCell(1);
        // recreate destroys and rebuilds the activity. The fields are read again and posted work
        // is run before the click.
        controller.recreate();
        activity = controller.get();
        player = ((YouTubePlayerView) activity.findViewById(R.id.youtube_player_view)).player;
        idle();
        click(R.id.nextVideo);
        assertPlaying("best90s0003", "90s Song 3", "90s Song 4", "90s Song 1");
    }

    @Test
    public void aOneVideoListWrapsOntoItself() {
        // With one entry, every index modulo 1 is 0, so next and both thumbnails stay on that
        // entry.
        VideoDetails only = new VideoDetails();
        only.setVideoId("onlyVideo01");
        only.setTitle("Only Song");
        only.setThumbnailUrl("https://img.youtube.com/vi/onlyVideo01/0.jpg");
        ArrayList<VideoDetails> list = new ArrayList<>();
        list.add(only);
        start(new Intent(RuntimeEnvironment.getApplication(), MyYTPlayer.class)
                .putExtra("video_id", "onlyVideo01").putExtra("video_position", 0)
                .putExtra("video_title", "Only Song").putParcelableArrayListExtra("arr", list));
        assertPlaying("onlyVideo01", "Only Song", "Only Song", "Only Song");

        click(R.id.nextVideo);
        click(R.id.video_thumbnail_image_view2);
        assertPlaying("onlyVideo01", "Only Song", "Only Song", "Only Song");
    }

    @Test
    public void seekButtonsMoveTenSeconds() {
        // From 60000 ms, forward adds 10000 (70000), and two backs subtract 20000 (50000).
        startFromCell(0);
        player.play(60000, 240000);
        click(R.id.next_seek_bar);
        assertEquals(70000, player.getCurrentTimeMillis());
        click(R.id.back_seek_bar);
        click(R.id.back_seek_bar);
        assertEquals(50000, player.getCurrentTimeMillis());
    }

    @Test
    public void shareOffersTheWatchAddressAndTheStoreLink() {
        startFromCell(1);
        click(R.id.topShare);
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Video!", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text starts with the watch address of the video that is playing and ends with
        // the store page of this package.
        assertTrue(text.startsWith("https://www.youtube.com/watch?v=best90s0002 "));
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=com.fentarel.indiansongsvideo"));
    }

    @Test
    public void fullscreenTurnsToLandscapeAndBackRestoresPortraitThenLeaves() {
        startFromCell(0);
        // Clicking sharOnWtsapp_2 asks for sensor landscape and hides both the controls and the
        // next-up row.
        click(R.id.sharOnWtsapp_2);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        assertControls(View.GONE);
        assertEquals(View.GONE, activity.findViewById(R.id.nextthumblayout).getVisibility());

        // Control visibility follows the actual configuration: a portrait change shows the
        // controls, and a landscape change hides them again.
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        assertControls(View.VISIBLE);
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertControls(View.GONE);

        // Back while in landscape does not leave; it asks for portrait and shows the controls.
        // Only back in portrait finishes the activity.
        activity.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertControls(View.VISIBLE);
        assertFalse(activity.isFinishing());

        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyThirdNavigationOrBackAsksForAnInterstitial() {
        // Previous, next and a thumbnail tap each count as one navigation. Nothing is shown until
        // the third, which shows an AppLovin interstitial and loads another; the load count is
        // taken after start so that only this load is measured.
        startFromCell(0);
        int appLovinLoads = logCount("AppLovin", "loadNextAd");
        click(R.id.previousvideo);
        click(R.id.nextVideo);
        assertEquals(0, logCount("AppLovin", "showAndRender"));
        click(R.id.video_thumbnail_image_view1);
        assertEquals(appLovinLoads + 1, logCount("AppLovin", "loadNextAd"));
        assertEquals(1, logCount("AppLovin", "showAndRender"));

        // The AdMob interstitial is marked loaded before the next round. Its third action, back,
        // shows the AdMob ad instead of AppLovin, requests a new AdMob ad and still finishes. The
        // prefix "show" also matches "show ad", so the zero check covers both.
        InterstitialAd adMob = ReflectionHelpers.getField(activity, "interstitialAd");
        adMob.markLoaded();
        int adMobLoads = logCount("AdMob", "loadAd");
        click(R.id.video_thumbnail_image_view2);
        click(R.id.previousvideo);
        assertEquals(0, logCount("AdMob", "show"));
        activity.onBackPressed();
        assertEquals(1, logCount("AdMob", "show ad"));
        assertEquals(adMobLoads + 1, logCount("AdMob", "loadAd"));
        assertEquals(1, logCount("AppLovin", "showAndRender"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyARecoverableInitializationFailureShowsItsDialog() {
        // INTERNAL_ERROR is not user-recoverable in the YouTube API and is expected to show no
        // dialog. SERVICE_MISSING is recoverable and shows one. In both cases no video is loaded.
        YouTubePlayerView.initializationFailure = YouTubeInitializationResult.INTERNAL_ERROR;
        startFromCell(0);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(player.getVideoId());

        YouTubePlayerView.initializationFailure = YouTubeInitializationResult.SERVICE_MISSING;
        startFromCell(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(player.getVideoId());
    }
}
