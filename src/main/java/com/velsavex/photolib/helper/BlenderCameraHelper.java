/*
 * Blender camera helper whose gallery and settings routes go through the static BaseCameraHelper
 * methods. Code 2 is passed to settings.
 */
package com.velsavex.photolib.helper;

import com.velsavex.corephoto.helper.BaseBlenderCameraHelper;
import com.velsavex.corephoto.host.CameraHost;
import com.velsavex.photolib.helper.base.BaseCameraHelper;

public class BlenderCameraHelper extends BaseBlenderCameraHelper {
    public BlenderCameraHelper(CameraHost host) {
        super(host);
    }

    @Override
    protected void goGallery() {
        BaseCameraHelper.goGallery(activity,outputPath);
    }

    @Override
    protected void goSettings() {
        BaseCameraHelper.goSettings(activity, 2);
    }
}
