package com.velsavex.corephoto.view;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.velsavex.corephoto.blend.BlendSource;
import com.velsavex.corephoto.helper.base.BaseCameraEditorHelper;

/**
 * The GL surface every helper draws on. (Skeleton: the GL core fills it.)
 */
public class EditorSurfaceView extends GLSurfaceView {
    protected final BaseCameraEditorHelper helper;

    public EditorSurfaceView(Context context, BaseCameraEditorHelper helper) {
        super(context);
        this.helper = helper;
    }

    /** The sources drawn over the input, in order; null entries are skipped. */
    public void setOperation(BlendSource... sources) {
    }

    public float getSplitV() {
        return 0.5f;
    }

    public void setSplitV(float splitV) {
    }
}
