package com.velsavex.corephoto.host;

import com.velsavex.corephoto.activity.CameraEditorActivity;
import com.velsavex.photolib.R;

/**
 * A screen that draws the camera preview; its helper starts the camera on resume.
 */
public abstract class CameraHost extends CameraEditorActivity {
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_camera);
    }
}
