package com.velsavex.corephoto.overlay.shape;

import android.content.Context;

import com.velsavex.corephoto.filter.gl.base.OverlayBase;

/**
 * A touchable overlay of count textures, laid out by its subclass on the view, over a background
 * colour.
 */
public class ShapeOverlay extends OverlayBase {
    protected Context context;
    protected int backgroundColor;

    public ShapeOverlay(Context context, String overlayPath, int resType, int count) {
        super(overlayPath, resType);
        this.context = context;
        this.samplerCount = count;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /** The subclasses lay themselves out. */
    @Override
    protected void computeLayout() {
    }
}
