/*
 * Clicks the six home buttons in turn and checks that each click starts MyAppMainPage with exactly
 * one extra, keyed by that button's category.
 */
package com.fentarel.indiansongsvideo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainAppActivityTest extends AppTestBase {

    @Test
    public void eachCategoryButtonOpensTheGridWithItsExtra() {
        MainAppActivity main = Robolectric.buildActivity(MainAppActivity.class).setup().get();
        int[] buttons = {R.id.new_songs, R.id.best_00s, R.id.best_90s, R.id.best_80s, R.id.best_70s, R.id.best_60s};
        String[] extras = {"new_song", "best00", "best90", "best80", "best70", "best60"};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // nextStarted removes the intent it returns, so each pass of the loop sees only the
            // intent its own click started.
            Intent started = nextStarted(main);
            assertEquals(MyAppMainPage.class.getName(), started.getComponent().getClassName());
            assertEquals(1, started.getExtras().size());
            assertEquals(extras[i], started.getExtras().keySet().iterator().next());
        }
    }
}
