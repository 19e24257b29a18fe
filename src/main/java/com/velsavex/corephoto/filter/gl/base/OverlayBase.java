package com.velsavex.corephoto.filter.gl.base;

import android.view.MotionEvent;

/**
 * An image fitted on the view that a touch moves, pinches and turns. Positions are in view pixels
 * from the view centre, y down.
 */
public class OverlayBase extends GlTextureFilter {
    private boolean rotateEnabled = true;
    private boolean laidOut;
    private float downX, downY, downTranslateX, downTranslateY;
    private float downDistance, downAngle, downScale, downRotation;

    public OverlayBase() {
        this("", 0);
    }

    public OverlayBase(String imagePath, int resType) {
        super(imagePath, resType);
        fitEnabled = true;
        touchEnabled = true;
        textureInputEnabled = true;
    }

    /**
     * Places a new overlay once: at the centre, its longer side a third of the view width.
     */
    @Override
    protected void computeLayout() {
        if (!laidOut && getImageWidth() > 0) {
            scaleX = scaleY = getViewWidth() / 3 / Math.max(getImageWidth(), getImageHeight());
            laidOut = true;
        }
    }

    public void setRotateEnabled(boolean rotateEnabled) {
        this.rotateEnabled = rotateEnabled;
    }

    /**
     * Whether the view point (x, y from the top left) falls on the drawn image.
     */
    public boolean contains(float x, float y) {
        double dx = x - getViewWidth() / 2 - translateX;
        double dy = y - getViewHeight() / 2 - translateY;
        double localX = dx * Math.cos(-rotation) - dy * Math.sin(-rotation);
        double localY = dx * Math.sin(-rotation) + dy * Math.cos(-rotation);
        return Math.abs(localX) <= getImageWidth() * scaleX / 2 && Math.abs(localY) <= getImageHeight() * scaleY / 2;
    }

    /**
     * One finger moves the image; two pinch it and, unless rotation is off, turn it. Returns
     * whether the event was used.
     */
    public boolean onTouch(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downTranslateX = translateX;
                downTranslateY = translateY;
                touchMode = TOUCH_DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                downDistance = distance(event);
                downAngle = angle(event);
                downScale = scaleX;
                downRotation = (float) Math.toDegrees(rotation);
                touchMode = TOUCH_ZOOM;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == TOUCH_DRAG) {
                    constrainTouch(downTranslateX + event.getX() - downX, downTranslateY + event.getY() - downY,
                            scaleX, scaleY, (float) Math.toDegrees(rotation), touchMode);
                } else if (touchMode == TOUCH_ZOOM && event.getPointerCount() > 1 && downDistance > 0) {
                    float scale = downScale * distance(event) / downDistance;
                    float degrees = rotateEnabled ? downRotation + angle(event) - downAngle : downRotation;
                    constrainTouch(translateX, translateY, scale, scale, degrees, touchMode);
                }
                break;
            default:
                touchMode = TOUCH_NONE;
                break;
        }
        return true;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
