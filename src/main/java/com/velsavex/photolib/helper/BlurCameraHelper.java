/*
 * Blur camera helper that uses the editor-side BaseEditorHelper routes for gallery and settings.
 * Code 6 is passed to settings.
 */
package com.velsavex.photolib.helper;

import com.velsavex.corephoto.helper.BaseBlurCameraHelper;
import com.velsavex.corephoto.host.CameraHost;
import com.velsavex.photolib.helper.base.BaseEditorHelper;

public class BlurCameraHelper extends BaseBlurCameraHelper {
    public BlurCameraHelper(CameraHost host) {
        super(host);
    }

    @Override
    protected void goGallery() {
        BaseEditorHelper.goGallery(activity,outputPath);
    }

    @Override
    protected void goSettings() {
        BaseEditorHelper.goSettings(activity, 6);
    }
}
