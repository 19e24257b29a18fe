package com.velsavex.photolib;

import android.app.Activity;

/**
 * (Placeholder so the framework compiles; the gallery issue writes the screen.)
 */
public class GalleryActivity extends Activity {
}
