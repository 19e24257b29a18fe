package com.velsavex.corephoto.overlay.shape;

import android.content.Context;

import com.velsavex.corephoto.filter.gl.base.OverlayBase;

/**
 * A touchable overlay laid out by its subclass on the view, with the background colour its
 * caller gives.
 */
public class ShapeOverlay extends OverlayBase {
    protected int backgroundColor;

    public ShapeOverlay(Context context, String overlayPath, int resType, int count) {
        super(overlayPath, resType);
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /** The subclasses lay themselves out. */
    @Override
    protected void computeLayout() {
    }
}
