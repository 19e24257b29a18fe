/*
 * Switches the effects to shape mode, loads the shape masks and sends the effect, shape and frame
 * to the ShapeSurfaceView, which puts the background colour's patternTexel code ahead of them. A
 * shape pick is stored in curShape before the base's updateOperations runs, and camera_r1_btn is
 * intercepted so it opens the shape grid rather than the effect grid.
 */
package com.velsavex.corephoto.helper;

import com.velsavex.corephoto.blend.BlendSource;
import com.velsavex.corephoto.gl.ShapeSurfaceView;
import com.velsavex.corephoto.gl.blend.effect.EffectFilter;
import com.velsavex.corephoto.host.CameraHost;
import com.velsavex.corephoto.util.ShapeLoader;
import com.velsavex.photolib.R;
import com.velsavex.photolib.helper.base.BaseCameraHelper;

import java.util.List;

/**
 * Camera that shows the preview through a shape mask, the effect outside it, as the shape editor
 * does; camera_r1_btn opens the grid of the 72 shapes.
 */
public class BaseShapeCameraHelper extends BaseCameraHelper {
    private static final int OP_TYPE_SHAPE = 101;

    private List<BlendSource> shapes;
    private BlendSource curShape;

    public BaseShapeCameraHelper(CameraHost host) {
        super(host);
    }

    @Override
    protected void initHelper() {
        super.initHelper();
        // Starts at 1, so the Normal effect at index 0 keeps its plain code while the others blur
        // and tint toward patternTexel. The cast needs every effect the base made to be an
        // EffectFilter.
        for (int i = 1; i < effects.size(); i++) {
            ((EffectFilter) effects.get(i)).setShapeMode(true);
        }
        // Each later list is appended to this one, so ShapeLoader.load must return a list that
        // accepts addAll.
        shapes = ShapeLoader.load("basic/", 27, 7, true);
        shapes.addAll(ShapeLoader.load("hearts/", 24, 7, true));
        shapes.addAll(ShapeLoader.load("flowers/", 21, 7, true));
        // The default is Grey, the first shape-mode effect, not Normal.
        curEffect = effects.get(1);
        curShape = shapes.get(0);
    }

    @Override
    protected void createSurfaceView() {
        mSurfaceView = new ShapeSurfaceView(activity, this);
    }

    @Override
    public void onBtnClick(int btnId) {
        if (btnId == R.id.camera_r1_btn) {
            showOpsAfterDismiss(shapes, curShape, OP_TYPE_SHAPE);
        } else {
            super.onBtnClick(btnId);
        }
    }

    @Override
    public void onOperationClick(int index) {
        if (curOpType == OP_TYPE_SHAPE) {
            curShape = curOps.get(index);
        }
        super.onOperationClick(index);
    }

    @Override
    protected void updateOperations() {
        mSurfaceView.setOperation(curEffect, curShape, curFrame);
    }
}
