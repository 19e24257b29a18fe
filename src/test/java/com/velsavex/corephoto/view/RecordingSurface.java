/*
 * OverlaySurfaceView for tests that draws nothing: each override only stores its argument in a
 * public field, so a test can read back what a helper sent. Its static photoIntent builds a
 * one-photo editor intent that several tests start from.
 */
package com.velsavex.corephoto.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.velsavex.corephoto.blend.BlendSource;
import com.velsavex.corephoto.gl.base.OverlaySurfaceView;
import com.velsavex.corephoto.helper.base.BaseCameraEditorHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A surface that records what the helper hands it; save runs onSaved at once. */
public class RecordingSurface extends OverlaySurfaceView {
    /**
     * Replaced on every setOperation call, in the order the sources were passed; null until the
     * first call.
     */
    public List<BlendSource> ops;
    public String imagePath;
    public String savedPath;
    public boolean cameraOn;
    public final List<Bitmap> overlays = new ArrayList<>();
    /**
     * Stays -1 until setBackground is called; only the colour is kept.
     */
    public int background = -1;
    public BlendSource adjustment;
    public boolean tilt;
    /**
     * Starts at 0.5, and getTiltBlur returns it until setTiltBlur changes it.
     */
    public float tiltBlur = 0.5f;

    public RecordingSurface(Context context, BaseCameraEditorHelper helper) {
        super(context, helper);
    }

    /** An editor intent naming one 40x20 photo. */
    public static Intent photoIntent() throws IOException {
        // A real file is written so the editor can decode the photo; the temp file is not deleted
        // here.
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 40x20 pixels, so the photo is twice as wide as it is high; PNG ignores the quality
            // value 100.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().putStringArrayListExtra("INTENT_IMAGE_PATHS", new ArrayList<>(Collections.singletonList(file.getPath())));
    }

    /**
     * Arrays.asList wraps the varargs array as a fixed-size list.
     */
    @Override public void setOperation(BlendSource... sources) { ops = Arrays.asList(sources); }
    @Override public void setImagePath(String path) { imagePath = path; }
    @Override public void startCamera() { cameraOn = true; }
    @Override public void stopCamera() { cameraOn = false; }
    /**
     * onSaved runs synchronously on the caller's thread, so a test can assert right after the save
     * click; nothing is written to path.
     */
    @Override public void save(String path, Runnable onSaved) { savedPath = path; onSaved.run(); }
    @Override public void addOverlay(Bitmap bitmap) { overlays.add(bitmap); }
    /**
     * The bitmap is dropped.
     */
    @Override public void setBackground(Bitmap bitmap, int color) { background = color; }
    @Override public void setAdjustment(BlendSource adjustment) { this.adjustment = adjustment; }
    @Override public void setTiltEnabled(boolean enabled) { tilt = enabled; }
    @Override public void setTiltBlur(float blur) { tiltBlur = blur; }
    @Override public float getTiltBlur() { return tiltBlur; }
}
