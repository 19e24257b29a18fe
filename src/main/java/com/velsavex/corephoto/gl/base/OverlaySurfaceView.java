package com.velsavex.corephoto.gl.base;

import android.content.Context;
import android.graphics.Bitmap;

import com.velsavex.corephoto.helper.base.BaseCameraEditorHelper;
import com.velsavex.corephoto.view.EditorSurfaceView;

/**
 * An editor surface with touchable overlays (stickers, text) and a background. (Skeleton.)
 */
public class OverlaySurfaceView extends EditorSurfaceView {
    public OverlaySurfaceView(Context context, BaseCameraEditorHelper helper) {
        super(context, helper);
    }

    /** Adds a bitmap (a sticker, a rendered text) as an overlay that touch moves, pinches, turns. */
    public void addOverlay(Bitmap bitmap) {
    }

    public void clearOverlays() {
    }

    /** The background under the picture: a bitmap, or the RGB colour when bitmap is null. */
    public void setBackground(Bitmap bitmap, int color) {
    }

    public void setEnableOverlayRotate(boolean enable) {
    }
}
