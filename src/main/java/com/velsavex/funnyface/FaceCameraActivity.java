/*
 * Camera screen that shows the face camera layout and uses the face-blend camera helper. The rest
 * of its behaviour comes from BaseCameraActivity.
 */
package com.velsavex.funnyface;

import android.os.Bundle;

import com.velsavex.corephoto.helper.FaceBlendCameraHelper;
import com.velsavex.photolib.base.BaseCameraActivity;

public class FaceCameraActivity extends BaseCameraActivity {
    @Override
    protected void initHelper() {
        // The same instance is stored in both base helper fields.
        baseHelper = helper = new FaceBlendCameraHelper(this);
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_face_camera);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
