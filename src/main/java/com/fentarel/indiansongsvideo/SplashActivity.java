/*
 * Shows a splash layout for two seconds, then opens MainAppActivity and finishes so back does not
 * return here.
 */
package com.fentarel.indiansongsvideo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    /**
     * Global navigation count, read and incremented by MyYTPlayer's ad checks; being static, it
     * resets only with the process.
     */
    public static int ADSCounter = 0;
    public static int ADSCounter_2;
    private final Handler handler = new Handler();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_activity);

        handler.postDelayed(this::openMainActivity,2000);
    }
    @Override
    protected void onDestroy() {
        // A splash left or rotated away opens nothing; a re-created one posts its own.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    private void openMainActivity() {
        Intent i = new Intent(SplashActivity.this, MainAppActivity.class);
        startActivity(i);
        finish();
    }
}
