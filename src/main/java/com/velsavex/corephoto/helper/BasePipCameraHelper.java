/*
 * Keeps four PIP frames and the chosen one, and sends the effect and the PIP to the surface in
 * place of the base's effect and frame. The frame button is intercepted before the base sees it,
 * so it opens the PIP grid instead of the frame grid. A pick is stored in curPip before the base
 * updates the surface.
 */
package com.velsavex.corephoto.helper;

import com.velsavex.corephoto.blend.BlendSource;
import com.velsavex.corephoto.gl.filter.pip.PipThumbnail;
import com.velsavex.corephoto.host.CameraHost;
import com.velsavex.photolib.R;
import com.velsavex.photolib.helper.base.BaseCameraHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera with a picture-in-picture frame over the preview instead of a plain frame; the frame
 * button opens the PIP grid.
 */
public class BasePipCameraHelper extends BaseCameraHelper {
    private static final int OP_TYPE_PIP = 101;

    private List<BlendSource> pips;
    private BlendSource curPip;

    public BasePipCameraHelper(CameraHost host) {
        super(host);
    }

    /**
     * The PIP frames 1 to 4.
     */
    static List<BlendSource> createPips() {
        List<BlendSource> pips = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            pips.add(new PipThumbnail(i));
        }
        return pips;
    }

    @Override
    protected void initHelper() {
        super.initHelper();
        pips = createPips();
        curPip = pips.get(0);
    }

    @Override
    public void onBtnClick(int btnId) {
        if (btnId == R.id.camera_frame_btn) {
            showOpsAfterDismiss(pips, curPip, OP_TYPE_PIP);
        } else {
            super.onBtnClick(btnId);
        }
    }

    @Override
    public void onOperationClick(int index) {
        if (curOpType == OP_TYPE_PIP) {
            curPip = curOps.get(index);
        }
        super.onOperationClick(index);
    }

    /**
     * curFrame is not passed; the PIP takes its place after the effect.
     */
    @Override
    protected void updateOperations() {
        mSurfaceView.setOperation(curEffect, curPip);
    }
}
