/*
 * Opens MyAppMainPage the way a category button does and checks the bar title and the four grid
 * entries for each category. It also checks the fixed dialog shown with no network and where its
 * two buttons lead. It checks the StartApp ad requested on every second load and the intent that a
 * tapped cell sends to MyYTPlayer.
 */
package com.fentarel.indiansongsvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class MyAppMainPageTest extends AppTestBase {

    @Test
    public void eachCategoryFillsTheGridFromItsAssetUnderItsTitle() {
        // Each row holds the intent extra, the expected bar title, the video id prefix and the
        // title prefix. Entry n, counting from 1, is expected to have the id prefix plus n in four
        // digits (newSong0002) and the title prefix plus n (New Song 2).
        String[][] categories = {
                {"new_song", "New Best Songs", "newSong", "New Song"}, {"best00", "00s Best Songs", "best00s", "00s Song"},
                {"best90", "90s Best Songs", "best90s", "90s Song"}, {"best80", "80s Best Songs", "best80s", "80s Song"},
                {"best70", "70s Best Songs", "best70s", "70s Song"}, {"best60", "60s Best Songs", "best60s", "60s Song"}};
        for (String[] category : categories) {
            MyAppMainPage page = openCategory(category[0]);
            TextView title = (TextView) page.getSupportActionBar().getCustomView();
            assertEquals(category[1], title.getText().toString());

            GridView grid = page.findViewById(R.id.grid_video);
            ListAdapter adapter = grid.getAdapter();
            assertEquals(4, adapter.getCount());
            // Position 1 is the second entry, hence the title ending in 2 and 0002 in the
            // thumbnail address.
            View cell = adapter.getView(1, null, grid);
            assertEquals(category[3] + " 2", ((TextView) cell.findViewById(R.id.video_title)).getText().toString());
            assertTrue(requestedImages.contains("https://img.youtube.com/vi/" + category[2] + "0002/0.jpg"));
        }
    }

    @Test
    public void offlineShowsAFixedDialogWhoseButtonsRetryTheSameCategoryOrLeave() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is the state the page is expected to treat as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        MyAppMainPage page = openCategory("best80");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet Connection", shadowOf(dialog).getTitle().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        // While offline, nothing is loaded into the grid.
        assertEquals(0, ((GridView) page.findViewById(R.id.grid_video)).getCount());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // AlertDialog delivers a button click through a handler message, so the looper is run
        // before the started intent is read.
        idle();
        Intent retry = nextStarted(page);
        assertEquals(MyAppMainPage.class.getName(), retry.getComponent().getClassName());
        // The negative button retries: it reopens the page with the same category extra and
        // finishes this one.
        assertEquals("best80", retry.getStringExtra("best80"));
        assertTrue(page.isFinishing());

        MyAppMainPage second = openCategory("best70");
        // The positive button leaves: this page finishes and starts nothing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(second.isFinishing());
        assertEquals(null, nextStarted(second));
    }

    @Test
    public void everySecondListLoadAsksForAStartAppAd() {
        // Expected StartApp log count after each of four loads. Loads 2 and 4 each add one, so the
        // counts run 0, 1, 1, 2. The counters are reset before every test, so the run starts from
        // zero.
        int[] adsAfterLoad = {0, 1, 1, 2};
        for (int expected : adsAfterLoad) {
            openCategory("new_song");
            assertEquals(expected, logCount("StartApp", "showAd"));
        }
    }

    @Test
    public void tappingACellOpensThePlayerWithTheVideoAndTheWholeList() {
        MyAppMainPage page = openCategory("best90");
        GridView grid = page.findViewById(R.id.grid_video);
        // Cell 2 is the third entry, so the player should receive best90s0003, position 2 and the
        // whole four-entry list under "arr".
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);

        Intent player = nextStarted(page);
        assertEquals(MyYTPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals("best90s0003", player.getStringExtra("video_id"));
        assertEquals(2, player.getIntExtra("video_position", -1));
        assertEquals("90s Song 3", player.getStringExtra("video_title"));
        assertEquals("Placeholder entry 3 of the 90s Song list.", player.getStringExtra("video_description"));
        ArrayList<VideoDetails> list = player.getParcelableArrayListExtra("arr");
        assertEquals(4, list.size());
        assertEquals("best90s0004", list.get(3).getVideoId());
    }
}
