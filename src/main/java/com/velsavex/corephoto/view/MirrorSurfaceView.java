/*
 * Draws the picture cascadeCount times per side by running the base drawPicture once per cell,
 * each with its own viewport and filter pass; the rest of onDrawFrame still runs once.
 */
package com.velsavex.corephoto.view;

import android.content.Context;
import android.graphics.Rect;

import com.velsavex.corephoto.helper.base.BaseCameraEditorHelper;

/**
 * Draws the mirrored picture repeated in a grid of cascadeCount by cascadeCount cells.
 */
public class MirrorSurfaceView extends EditorSurfaceView {
    private int cascadeCount = 1;

    public MirrorSurfaceView(Context context, BaseCameraEditorHelper helper) {
        super(context, helper);
    }

    public int getCascadeCount() {
        return cascadeCount;
    }

    /**
     * Only stores the count; refreshCascade redraws.
     */
    public void setCascadeCount(int cascadeCount) {
        this.cascadeCount = cascadeCount;
    }

    /** Draws the grid again with the current count. */
    public void refreshCascade() {
        requestRender();
    }

    @Override
    protected void drawPicture(Rect area) {
        // Integer division: width 1000 at count 3 gives 333-pixel cells, leaving one pixel column
        // at the right uncovered.
        int w = area.width() / cascadeCount;
        int h = area.height() / cascadeCount;
        for (int row = 0; row < cascadeCount; row++) {
            for (int column = 0; column < cascadeCount; column++) {
                int left = area.left + column * w;
                int top = area.top + row * h;
                super.drawPicture(new Rect(left, top, left + w, top + h));
            }
        }
    }
}
