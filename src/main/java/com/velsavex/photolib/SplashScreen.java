package com.velsavex.photolib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Shows the app name for a moment, then starts the activity class given as the extra
 * "SplashScreen" and finishes.
 */
public class SplashScreen extends Activity {
    private static final long DELAY = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        final Class<?> next = (Class<?>) getIntent().getSerializableExtra("SplashScreen");
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashScreen.this, next));
                finish();
            }
        }, DELAY);
    }
}
