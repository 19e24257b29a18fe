/*
 * Scales an image texture so it covers a given rectangle and centers it there, then animates a
 * toggle between that fitted scale and 1.5 times it. fitToRect must run first, because it sets the
 * anchor, base scale and pan limits that toggleZoom and constrainTouch read. Later fitToRect calls
 * keep the user's pan, rescaled to the new fit. constrainTouch clamps each touch change so the
 * image never shrinks below the fit and its edges never move inside the rectangle. It then passes
 * the clamped values on to the base class.
 */
package com.velsavex.corephoto.overlay.effect;

import android.animation.ValueAnimator;
import android.graphics.RectF;
import android.opengl.GLSurfaceView;

import com.velsavex.corephoto.filter.gl.Marker;
import com.velsavex.corephoto.filter.gl.base.GlTextureFilter;

public class AnimatedFitOverlay extends GlTextureFilter implements Marker {

    /**
     * Center of the fitted rectangle, in coordinates whose origin is the view center; it is the
     * rest position that translateX and translateY return to.
     */
    private float anchorX, anchorY;
    private float rectWidth, rectHeight;
    /**
     * Half the amount by which the scaled image overhangs the rectangle on each axis, so the
     * allowed pan is the anchor plus or minus this.
     */
    private float offsetX, offsetY;
    /**
     * Fitted cover scale; the zoom toggles between it and 1.5 times it, and pinching is held at or
     * above it.
     */
    private float baseScale;
    private boolean initialized;
    private ValueAnimator scaleAnimator;
    /**
     * 0 at the fitted scale and 1 after zooming in; fitToRect resets it to 0.
     */
    private int animState = 0;
    public AnimatedFitOverlay(String imagePath, int resType) {
        super(imagePath, resType);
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

            // Taking the larger ratio makes the image cover the rectangle: a 400x300 rectangle
            // over an 800x400 image gives 0.5 and 0.75, so 0.75 and a drawn size of 600x300.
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

            // Example: a pan of 30 at scale 0.5 is 60 image units, which becomes 45 at a new scale
            // of 0.75.
            translateX = anchorX + scaleX * offsetX;
            translateY = anchorY + scaleY * offsetY;

        }

        // For the 600x300 image in a 400x300 rectangle, offsetX is 100 and offsetY is 0, so only
        // horizontal panning is possible.
        offsetX = (scaleX * imageWidth - rectWidth) / 2;
        offsetY = (scaleY * imageHeight - rectHeight) / 2;
        baseScale = scaleX;
        animState = 0;
        dirty = false;
        updateMatrix();
    }

    // zooms in by 1.5x in place, or back to the fitted scale and anchor
    public void toggleZoom(GLSurfaceView view){
        if(animState == 0){
            // Zooming in keeps the current translation, so the image grows around where it is
            // panned. Starting from scaleX rather than baseScale lets a toggle during an animation
            // continue from the partial scale.
            animateTransform(view, scaleX, baseScale * 1.5f, translateX, translateY, translateX, translateY);
            animState = 1;
        } else if(animState == 1){
            animateTransform(view, scaleX, baseScale, translateX, translateY, anchorX, anchorY);
            animState = 0;
        }
    }
    /**
     * Any running animation is cancelled first. Each update wrote the fields directly, so the new
     * animation starts from wherever the old one stopped.
     */
    private void animateTransform(final GLSurfaceView view, final float fromScale, final float toScale, final float fromX, final float fromY, final float toX, final float toY){
        if(scaleAnimator!=null && scaleAnimator.isRunning()){
            scaleAnimator.cancel();
            scaleAnimator = null;
        }
        scaleAnimator = ValueAnimator.ofFloat(0, 1);
        scaleAnimator.setDuration(300);

        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Linear blend on the animated fraction: from 0.5 to 0.75 at a fraction of 0.4
                // gives 0.6.
                float scale = fromScale + (toScale - fromScale) * value;
                float posX = fromX + (toX - fromX) * value;
                float posY = fromY + (toY - fromY) * value;
                scaleX = scaleY = scale;
                translateX = posX;
                translateY = posY;
                // Asks the GL view to draw another frame so the changed scale and translation
                // appear.
                view.requestRender();
            }
        });
        scaleAnimator.start();
    }
    @Override
    protected boolean constrainTouch(float left, float top, float scaleX, float scaleY, float rotateDegrees, int touchMode) {
        // A smaller incoming scale is raised to baseScale, so pinching cannot shrink the image
        // below the cover fit.
        if (scaleX <= this.baseScale) {
            scaleY = baseScale;
            scaleX = baseScale;
        }
        // Limits are recomputed from the requested scale, so zooming in widens the pan range: a
        // 1000-wide image at 0.75 over a 400-wide rectangle lets left move 175 either side of
        // anchorX.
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
}
