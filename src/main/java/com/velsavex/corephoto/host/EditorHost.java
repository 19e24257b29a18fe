package com.velsavex.corephoto.host;

import com.velsavex.corephoto.activity.CameraEditorActivity;

/**
 * A screen that edits the photos named by the intent's INTENT_IMAGE_PATHS.
 */
public abstract class EditorHost extends CameraEditorActivity {
}
