/*
 * Keeps six blur presets and the chosen one. It sets that preset as the surface's background layer
 * before the base sends the effect and frame. A grid pick is stored in curBackground before the
 * base's updateOperations runs.
 */
package com.velsavex.corephoto.helper;

import com.velsavex.corephoto.blend.BlendSource;
import com.velsavex.corephoto.blend.blur.BlurBackground;
import com.velsavex.corephoto.gl.RatioSurfaceView;
import com.velsavex.corephoto.gl.base.OverlaySurfaceView;
import com.velsavex.corephoto.host.CameraHost;
import com.velsavex.photolib.R;
import com.velsavex.photolib.helper.base.BaseCameraHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera whose preview is fit in a square on a blurred background, one of the six presets;
 * camera_r1_btn opens their grid.
 */
public class BaseBlurCameraHelper extends BaseCameraHelper {
    private static final int OP_TYPE_BLUR = 101;

    private List<BlendSource> backgrounds;
    private BlendSource curBackground;

    public BaseBlurCameraHelper(CameraHost host) {
        super(host);
    }

    /**
     * The preset backgrounds 1 to 6.
     */
    static List<BlendSource> createBackgrounds() {
        // Returns a new list on each call, so the blur editor can append its own entry without
        // touching the camera's list.
        List<BlendSource> backgrounds = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            backgrounds.add(new BlurBackground(i));
        }
        return backgrounds;
    }

    @Override
    protected void initHelper() {
        super.initHelper();
        backgrounds = createBackgrounds();
        curBackground = backgrounds.get(0);
    }

    @Override
    protected void createSurfaceView() {
        // For a camera host, onActivityCreate never calls setWhRatio, since it applies whRatio
        // only for an editor host, so the ratio is set here right after the view is made.
        mSurfaceView = new RatioSurfaceView(activity, this);
        // square, so that the background shows beside the picture
        mSurfaceView.setWhRatio(1f);
    }

    @Override
    public void onBtnClick(int btnId) {
        if (btnId == R.id.camera_r1_btn) {
            showOpsAfterDismiss(backgrounds, curBackground, OP_TYPE_BLUR);
        } else {
            super.onBtnClick(btnId);
        }
    }

    @Override
    public void onOperationClick(int index) {
        if (curOpType == OP_TYPE_BLUR) {
            curBackground = curOps.get(index);
        }
        super.onOperationClick(index);
    }

    /**
     * The cast needs the RatioSurfaceView from createSurfaceView to be an OverlaySurfaceView. Each
     * call marks the layer changed, so the next frame releases and rebuilds the layer filter even
     * when the preset is the same.
     */
    @Override
    protected void updateOperations() {
        ((OverlaySurfaceView) mSurfaceView).setBackgroundLayer(curBackground);
        super.updateOperations();
    }
}
