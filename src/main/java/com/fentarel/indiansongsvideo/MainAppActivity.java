package com.fentarel.indiansongsvideo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Home screen: one button per category. Each opens MyAppMainPage with that category's extra set,
 * which is all that MyAppMainPage reads to pick its asset file.
 */
public class MainAppActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_app);

        openCategoryOn(R.id.new_songs, "new_song");
        openCategoryOn(R.id.best_00s, "best00");
        openCategoryOn(R.id.best_90s, "best90");
        openCategoryOn(R.id.best_80s, "best80");
        openCategoryOn(R.id.best_70s, "best70");
        openCategoryOn(R.id.best_60s, "best60");
    }

    private void openCategoryOn(int buttonId, String categoryExtra) {
        findViewById(buttonId).setOnClickListener(v -> {
            Intent i = new Intent(MainAppActivity.this, MyAppMainPage.class);
            i.putExtra(categoryExtra, categoryExtra);
            startActivity(i);
        });
    }
}
