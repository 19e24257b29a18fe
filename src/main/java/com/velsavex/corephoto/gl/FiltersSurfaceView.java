package com.velsavex.corephoto.gl;

import android.content.Context;

import com.velsavex.corephoto.gl.base.OverlaySurfaceView;
import com.velsavex.corephoto.helper.base.BaseCameraEditorHelper;

/**
 * The photo fit inside the helper's width/height ratio on the background, with overlays.
 */
public class FiltersSurfaceView extends OverlaySurfaceView {
    public FiltersSurfaceView(Context context, BaseCameraEditorHelper helper) {
        super(context, helper);
    }
}
