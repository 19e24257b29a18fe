/*
 * Configures a camera editor screen that works only with a frame and an effect: it selects the
 * first frame, hides the settings, self-timer and frame buttons, and sends just the current effect
 * to the surface view whenever operations change.
 */
package com.velsavex.corephoto.helper;

import android.view.View;

import com.velsavex.photolib.R;
import com.velsavex.corephoto.host.CameraHost;
import com.velsavex.corephoto.helper.base.BaseCameraEditorHelper;

public class CameraFrameHelper extends BaseCameraEditorHelper {

    public CameraFrameHelper(CameraHost host) {
        super(host);
    }
    @Override
    protected void initToolbar() {
        super.initToolbar();

        // Requires frames to hold at least one entry.
        curFrame = frames.get(0);

        View v = toolbarView.findViewById(R.id.camera_settings_btn);
        v.setVisibility(View.GONE);

        v = toolbarView.findViewById(R.id.self_timer_btn);
        v.setVisibility(View.GONE);

        v = activity.findViewById(R.id.camera_frame_btn);
        v.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void updateOperations() {
        mSurfaceView.setOperation(curEffect);
    }

    @Override
    public void randomOperations() {
        super.randomEffect();
        updateOperations();
    }

}
