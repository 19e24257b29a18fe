package com.velsavex.corephoto.view;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.velsavex.corephoto.blend.BlendSource;
import com.velsavex.corephoto.helper.base.BaseCameraEditorHelper;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The GL surface every helper draws on. (Skeleton: the GL core fills the bodies.)
 */
public class EditorSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer {
    protected final BaseCameraEditorHelper helper;

    public EditorSurfaceView(Context context, BaseCameraEditorHelper helper) {
        super(context);
        this.helper = helper;
    }

    /** The sources drawn over the input, in order; null entries are skipped. */
    public void setOperation(BlendSource... sources) {
    }

    public float getSplitV() {
        return 0.5f;
    }

    public void setSplitV(float splitV) {
    }

    /** Editor input: the photo drawn under the sources. */
    public void setImagePath(String path) {
    }

    /** Width/height ratio of the drawn picture. */
    public void setWhRatio(float whRatio) {
    }

    /** Camera input: opens the camera and feeds its preview in; stopCamera releases it. */
    public void startCamera() {
    }

    public void stopCamera() {
    }

    /** Renders the next frame into a JPEG at path, then runs onSaved on the UI thread. */
    public void save(String path, Runnable onSaved) {
    }

    /** The part editor's adjustment, drawn after the operation's sources; null for none. */
    public void setAdjustment(BlendSource adjustment) {
    }

    public void setTiltEnabled(boolean enabled) {
    }

    public void setTiltBlur(float blur) {
    }

    public float getTiltBlur() {
        return 0;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }
}
