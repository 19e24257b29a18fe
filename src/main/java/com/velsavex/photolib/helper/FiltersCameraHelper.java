/*
 * Camera-frame helper that opens GalleryActivity directly instead of using a shared route. It
 * keeps the inherited settings behaviour.
 */
package com.velsavex.photolib.helper;

import android.content.Intent;

import com.velsavex.corephoto.helper.CameraFrameHelper;
import com.velsavex.corephoto.host.CameraHost;
import com.velsavex.photolib.GalleryActivity;

public class FiltersCameraHelper extends CameraFrameHelper {
    public FiltersCameraHelper(CameraHost host) {
        super(host);
    }

    @Override
    protected void goGallery() {
        Intent intent = new Intent(activity,GalleryActivity.class);
        // The gallery reads the output folder from the "INTENT_OUT_PATH" extra.
        intent.putExtra("INTENT_OUT_PATH",outputPath);
        activity.startActivity(intent);
    }
}
