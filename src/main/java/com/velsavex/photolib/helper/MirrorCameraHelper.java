/*
 * Takes a CameraHost but extends the core mirror editor helper. Gallery uses the editor route,
 * while settings uses the camera route with code 5.
 */
package com.velsavex.photolib.helper;

import com.velsavex.corephoto.helper.MirrorEditorHelper;
import com.velsavex.corephoto.host.CameraHost;
import com.velsavex.photolib.helper.base.BaseCameraHelper;
import com.velsavex.photolib.helper.base.BaseEditorHelper;

public class MirrorCameraHelper extends MirrorEditorHelper {
    public MirrorCameraHelper(CameraHost host) {
        super(host);
    }

    @Override
    protected void goGallery() {
        BaseEditorHelper.goGallery(activity, outputPath);
    }

    @Override
    protected void goSettings() {
        BaseCameraHelper.goSettings(activity, 5);
    }
}
