/*
 * Covers a given rectangle with an image and lets the user pan and zoom it only within limits that
 * keep the rectangle filled. fitToRect sets the anchor, the minimum scale and the pan range, and
 * constrainTouch enforces them on each touch change before the base class applies it. The first
 * fitToRect centers the image. Later calls keep the pan, rescaled to the new fit and clamped into
 * the new range, until setInitialized(false) makes the next call center the image again.
 */
package com.velsavex.corephoto.overlay.shape;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;

public class RectOverlay extends ShapeOverlay {

    /**
     * Half the overhang of the scaled image past the rectangle on each axis, which is the allowed
     * pan around the anchor.
     */
    private float offsetX;
    private float offsetY;
    private float rectWidth;
    private float rectHeight;
    private boolean initialized;
    private int index;
    private int borderColor = Color.GRAY;

    public RectOverlay(Context context, String overlayPath, int resType) {
        super(context, overlayPath, resType, 1);
        touchEnabled = false;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void fitToRect(RectF boundary) {

        rectWidth = boundary.width();
        rectHeight = boundary.height();
        float left = boundary.left - getViewWidth() / 2;
        float top = boundary.top - getViewHeight() / 2;
        float imageWidth = getImageWidth();
        float imageHeight = getImageHeight();
        if (!initialized) {
            translateX = left + rectWidth / 2;
            translateY = rectHeight / 2 + top;
            anchorX = translateX;
            anchorY = translateY;
            float widthScale = rectWidth / imageWidth;
            float heightScale = rectHeight / imageHeight;
            // Cover fit, as in the other fitting overlays: the larger of the two ratios wins.
            if (widthScale > heightScale) {
                heightScale = widthScale;
            }
            scaleY = heightScale;
            scaleX = heightScale;
            initialized = true;
        } else {
            // keep the current offset from the anchor, relative to the new scale
            float offsetX = (translateX - anchorX) / scaleX;
            float offsetY = (translateY - anchorY) / scaleY;
            anchorX = left + rectWidth / 2;
            anchorY = rectHeight / 2 + top;
            float widthScale = rectWidth / imageWidth;
            float heightScale = rectHeight / imageHeight;
            if (widthScale > heightScale) {
                heightScale = widthScale;
            }
            scaleY = heightScale;
            scaleX = heightScale;
            // Example: a pan of 40 at scale 0.5 is 80 image units, which becomes 60 at a new scale
            // of 0.75.
            translateX = anchorX + scaleX * offsetX;
            translateY = anchorY + scaleY * offsetY;

        }

        offsetX = (scaleX * imageWidth - rectWidth) / 2;
        offsetY = (scaleY * imageHeight - rectHeight) / 2;
        // A kept pan is held within the new offsets, so the new rectangle stays covered.
        translateX = Math.max(anchorX - offsetX, Math.min(anchorX + offsetX, translateX));
        translateY = Math.max(anchorY - offsetY, Math.min(anchorY + offsetY, translateY));
        // The fitted scale becomes the lower limit that constrainTouch enforces.
        minScale = scaleX;
        touchMode = TOUCH_NONE;

        updateMatrix();
    }


    @Override
    protected boolean constrainTouch(float left, float top, float scaleX, float scaleY, float rotateDegrees, int touchMode) {
        // Clamps the requested scale up to minScale, and the requested position to the anchor plus
        // or minus half the overhang at that scale. Example: a 1000x800 image at 0.5 over a
        // 400x400 rectangle allows 50 either side in x and 0 in y.
        if (scaleX <= this.minScale) {
            scaleY = minScale;
            scaleX = minScale;
        }
        offsetX = (getImageWidth() * scaleX - this.rectWidth) / 2;
        offsetY = (getImageHeight() * scaleY - this.rectHeight) / 2;
        if (left < anchorX - offsetX) {
            left = anchorX - offsetX;
        } else if (left > anchorX + offsetX) {
            left = anchorX + offsetX;
        }
        if (top < anchorY - offsetY) {
            top = anchorY - offsetY;
        } else if (top > anchorY + offsetY) {
            top = anchorY + offsetY;
        }
        return super.constrainTouch(left, top, scaleX, scaleY, rotateDegrees, touchMode);
    }

    public void setBorderColor(int color) {
        this.borderColor = color;
    }

    public void setInitialized(boolean initialized) {
        // Passing false makes the next fitToRect re-center the image and drop the current pan.
        this.initialized = initialized;
    }

    public int getIndex() {
        return index;
    }

    public int getBorderColor() {
        return borderColor;
    }
}
