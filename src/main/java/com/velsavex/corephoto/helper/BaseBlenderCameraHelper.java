/*
 * Keeps the nine blend shaders and the chosen one beside the camera's effect and frame, and hands
 * all of them, with the photo texture, to the surface whenever an operation changes. A blend pick
 * is stored in curBlender before the base runs updateOperations, so the surface gets the new
 * shader in that same call.
 */
package com.velsavex.corephoto.helper;

import com.velsavex.corephoto.blend.BlendSource;
import com.velsavex.corephoto.gl.FaceBlendSurfaceView;
import com.velsavex.corephoto.host.CameraHost;
import com.velsavex.photolib.R;
import com.velsavex.photolib.helper.base.BaseCameraHelper;

import java.util.List;

/**
 * Camera that blends the preview with the photo named first in the intent's INTENT_IMAGE_PATHS,
 * the split texture, through one of the nine blend shaders; camera_r1_btn opens their grid.
 */
public class BaseBlenderCameraHelper extends BaseCameraHelper {
    /**
     * Above the base's own types (1 to 15), so the base's onOperationClick changes none of its
     * fields for a blend pick.
     */
    private static final int OP_TYPE_BLEND = 101;

    private List<BlendSource> blenders;
    private BlendSource curBlender;
    private BlendSource secondPicture;

    public BaseBlenderCameraHelper(CameraHost host) {
        super(host);
    }

    @Override
    protected void initHelper() {
        super.initHelper();
        blenders = BaseBlenderEditorHelper.createBlenders();
        curBlender = blenders.get(0);
        // The base fills inputPaths only for an editor host, so the camera reads the intent's path
        // list itself; that list needs at least one path.
        secondPicture = BaseBlenderEditorHelper.splitPicture(
                activity.getIntent().getStringArrayListExtra("INTENT_IMAGE_PATHS").get(0));
    }

    @Override
    protected void createSurfaceView() {
        mSurfaceView = new FaceBlendSurfaceView(activity, this);
    }

    @Override
    public void onBtnClick(int btnId) {
        // Checked before the base, which would otherwise open the effect grid for camera_r1_btn.
        if (btnId == R.id.camera_r1_btn) {
            showOpsAfterDismiss(blenders, curBlender, OP_TYPE_BLEND);
        } else {
            super.onBtnClick(btnId);
        }
    }

    @Override
    public void onOperationClick(int index) {
        if (curOpType == OP_TYPE_BLEND) {
            curBlender = curOps.get(index);
        }
        super.onOperationClick(index);
    }

    @Override
    protected void updateOperations() {
        mSurfaceView.setOperation(secondPicture, curBlender, curEffect, curFrame);
    }
}
