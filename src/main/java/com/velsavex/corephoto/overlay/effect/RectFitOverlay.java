/*
 * Scales an overlay so it covers a given rectangle and centers it there, with touch off and
 * fitting and clipping on. The first fitToRect call centers the image on the rectangle. Later
 * calls move the anchor to the new rectangle and rescale the existing pan offset to the new fit.
 * Each call records the fitted scale and the per-axis overhang, then rebuilds the matrix.
 */
package com.velsavex.corephoto.overlay.effect;

import android.graphics.RectF;

import com.velsavex.corephoto.filter.gl.base.OverlayBase;
import com.velsavex.corephoto.log.Logger;

public class RectFitOverlay extends OverlayBase {

    private float offsetY;
    private float rectWidth;
    private float rectHeight;
    private boolean initialized;
    private float anchorX;
    private float anchorY;
    private float baseScale;
    private float offsetX;

    public RectFitOverlay() {
        fitEnabled = true;
        touchEnabled = false;
        clipEnabled = true;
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
            // Cover fit, where the larger ratio wins: a 300x300 rectangle over a 600x400 image
            // gives 0.5 and 0.75, so the scale is 0.75 and the image is drawn at 450x300.
            if (widthScale > heightScale) {
                heightScale = widthScale;
            }
            scaleY = heightScale;
            scaleX = heightScale;
            Logger.log("OpenGLOverlay", "vpWidth:" + rectWidth + " imageWidth:" + imageWidth + " widthScale:" + widthScale);
            baseScale = scaleX;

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
            baseScale = scaleX;
            // The pan is kept in unscaled image units: 20 pixels at scale 0.5 becomes 30 at scale
            // 0.75.
            translateX = anchorX + scaleX * offsetX;
            translateY = anchorY + scaleY * offsetY;

        }
        Logger.log("OpenGLOverlay", "scaleX:" + scaleX + " widthRatio:" + ratioX + " scaleY:" + scaleY + " heightRatio:" + ratioY);
        // Half the overhang per axis; for the 450x300 example it is 75 horizontally and 0
        // vertically.
        offsetX = (scaleX * imageWidth - rectWidth) / 2;
        offsetY = (scaleY * imageHeight - rectHeight) / 2;

        dirty = false;
        updateMatrix();
    }
}
