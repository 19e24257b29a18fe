/*
 * Camera screen that shows the eye camera layout. It drives capture through the face-split camera
 * helper. Everything else comes from BaseCameraActivity.
 */
package com.velsavex.funnyface;

import android.os.Bundle;

import com.velsavex.corephoto.helper.FaceSplitCameraHelper;
import com.velsavex.photolib.base.BaseCameraActivity;

public class EyesCameraActivity extends BaseCameraActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_eye_camera);
    }

    @Override
    protected void initHelper() {
        // The one instance is assigned to both base fields.
        baseHelper = helper = new FaceSplitCameraHelper(this);
    }
}
