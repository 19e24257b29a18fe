package com.velsavex.corephoto.gl.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.view.MotionEvent;

import com.velsavex.corephoto.blend.BlendSource;
import com.velsavex.corephoto.filter.gl.ColorOverlayFilter;
import com.velsavex.corephoto.filter.gl.RegionOverlayFilter;
import com.velsavex.corephoto.filter.gl.base.GlTextureFilter;
import com.velsavex.corephoto.filter.gl.base.OverlayBase;
import com.velsavex.corephoto.helper.base.BaseCameraEditorHelper;
import com.velsavex.corephoto.view.EditorSurfaceView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An editor surface with touchable overlays (stickers, text) over the picture and a background
 * colour, bitmap or layer in the ratio's rectangle under it.
 */
public class OverlaySurfaceView extends EditorSurfaceView {
    protected final List<OverlayBase> overlays = new CopyOnWriteArrayList<>();
    private final List<OverlayBase> added = new ArrayList<>();
    private final ColorOverlayFilter background = new ColorOverlayFilter();
    private GlTextureFilter backgroundImage;
    /** A background layer drawn instead of the colour or bitmap; its filter is made on the GL thread. */
    protected BlendSource backgroundLayer;
    private RegionOverlayFilter layerFilter;
    private boolean layerChanged;
    private boolean rotateEnabled = true;
    private OverlayBase touched;

    public OverlaySurfaceView(Context context, BaseCameraEditorHelper helper) {
        super(context, helper);
    }

    /** Adds a bitmap (a sticker, a rendered text) as an overlay that touch moves, pinches, turns. */
    public void addOverlay(Bitmap bitmap) {
        OverlayBase overlay = new OverlayBase();
        overlay.setBitmap(bitmap);
        overlay.setRotateEnabled(rotateEnabled);
        synchronized (added) {
            added.add(overlay);
        }
        requestRender();
    }

    /** The background under the picture: a bitmap, or the RGB colour when bitmap is null. */
    public void setBackground(Bitmap bitmap, int color) {
        background.setColor(color);
        backgroundImage = null;
        if (bitmap != null) {
            backgroundImage = new GlTextureFilter("", 0);
            backgroundImage.setBitmap(bitmap);
        }
        requestRender();
    }

    /** A background layer (a BlurLayer is drawn blurred) under the picture; null for none. */
    public void setBackgroundLayer(BlendSource layer) {
        backgroundLayer = layer;
        layerChanged = true;
        requestRender();
    }

    public void setEnableOverlayRotate(boolean enable) {
        rotateEnabled = enable;
        for (OverlayBase overlay : overlays) {
            overlay.setRotateEnabled(enable);
        }
    }

    @Override
    protected void drawBackground() {
        GLES20.glViewport(frameRect.left, viewHeight - frameRect.bottom, frameRect.width(), frameRect.height());
        if (layerChanged) {
            if (layerFilter != null) {
                layerFilter.release();
            }
            layerFilter = null;
            if (backgroundLayer != null) {
                layerFilter = new RegionOverlayFilter();
                layerFilter.setOutputSize(frameRect.width(), frameRect.height());
                layerFilter.setSource(backgroundLayer);
            }
            layerChanged = false;
        }
        if (layerFilter != null) {
            layerFilter.draw(0);
        } else if (backgroundImage != null) {
            backgroundImage.setOutputSize(frameRect.width(), frameRect.height());
            backgroundImage.draw(0);
        } else {
            background.draw(0);
        }
    }

    @Override
    protected void drawOverlays() {
        synchronized (added) {
            for (OverlayBase overlay : added) {
                overlay.setOutputSize(viewWidth, viewHeight);
                overlays.add(overlay);
            }
            added.clear();
        }
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        for (OverlayBase overlay : overlays) {
            overlay.draw(0);
        }
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    /** A touch goes to the topmost overlay under the finger. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (super.onTouchEvent(event)) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touched = null;
            for (int i = overlays.size() - 1; i >= 0 && touched == null; i--) {
                if (overlays.get(i).contains(event.getX(), event.getY())) {
                    touched = overlays.get(i);
                }
            }
        }
        if (touched == null) {
            return false;
        }
        touched.onTouch(event);
        requestRender();
        return true;
    }
}
