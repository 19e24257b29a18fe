package com.velsavex.photolib;

import android.app.Activity;

/**
 * (Placeholder so the framework compiles; the settings issue writes the screen.)
 */
public class SettingsActivity extends Activity {
}
