package com.velsavex.photolib.helper.base;

import com.velsavex.corephoto.helper.base.BaseCameraEditorHelper;
import com.velsavex.corephoto.host.CameraHost;

/**
 * The base of the app's camera helpers.
 */
public class BaseCameraHelper extends BaseCameraEditorHelper {
    public BaseCameraHelper(CameraHost host) {
        super(host);
    }
}
