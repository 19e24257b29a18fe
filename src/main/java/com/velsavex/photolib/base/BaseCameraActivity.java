package com.velsavex.photolib.base;

import com.velsavex.corephoto.helper.base.BaseCameraEditorHelper;
import com.velsavex.corephoto.host.CameraHost;

/**
 * The app's camera screens; helper is the same instance as baseHelper.
 */
public abstract class BaseCameraActivity extends CameraHost {
    protected BaseCameraEditorHelper helper;
}
