package com.velsavex.corephoto.gl;

import android.content.Context;

import com.velsavex.corephoto.helper.base.BaseCameraEditorHelper;
import com.velsavex.corephoto.view.EditorSurfaceView;

/**
 * The camera preview through the chosen blend shader, with the chosen face as the split texture
 * (texture index 7), then the effect and the frame, as setOperation(face, blend, effect, frame)
 * hands them on.
 */
public class FaceBlendSurfaceView extends EditorSurfaceView {
    public FaceBlendSurfaceView(Context context, BaseCameraEditorHelper helper) {
        super(context, helper);
    }
}
