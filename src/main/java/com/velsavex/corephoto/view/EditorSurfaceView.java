package com.velsavex.corephoto.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import com.velsavex.corephoto.blend.BlendSource;
import com.velsavex.corephoto.blend.ShaderCodeSource;
import com.velsavex.corephoto.filter.gl.MaskedBlurFilter;
import com.velsavex.corephoto.filter.gl.PassthroughFilter;
import com.velsavex.corephoto.filter.gl.SplitTextureFilter;
import com.velsavex.corephoto.gl.filter.frame.FrameItem;
import com.velsavex.corephoto.helper.base.BaseCameraEditorHelper;
import com.velsavex.corephoto.overlay.effect.PassThroughOverlay;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The GL surface every helper draws on. The input is the photo at setImagePath or, without one,
 * the camera preview; SplitTextureFilter draws it through the current sources in the picture
 * rectangle (the width/height ratio fit in the view), the frame's texture is drawn over it, and a
 * pending save reads the ratio's rectangle back into a JPEG. The surface is its own renderer.
 */
public class EditorSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer {
    protected final BaseCameraEditorHelper helper;
    protected SplitTextureFilter filter;
    protected int viewWidth, viewHeight;
    /** Where the ratio's rectangle and, inside it, the picture are drawn (y down). */
    protected final Rect frameRect = new Rect();
    protected final Rect picture = new Rect();

    private String imagePath;
    private float whRatio;
    private BlendSource[] operation = new BlendSource[0];
    private BlendSource adjustment;
    private boolean operationChanged;
    private float splitV = 0.5f;
    private final PassthroughFilter frameFilter = new PassthroughFilter();
    private final PassThroughOverlay screenFilter = new PassThroughOverlay();
    private MaskedBlurFilter tiltFilter;
    private boolean tiltEnabled;
    /** Keeps the band within the blur value of the point's row sharp and blurs the rest. */
    private final BlendSource tiltSource = new ShaderCodeSource("float band=distance(s, t, 0.0, 1.0, -ptY);\n"
            + "texel=mix(desTexel, srcTexel, clamp((band-blurV)*10.0, 0.0, 1.0));\n");
    private float tiltBlur = 0.05f;
    private boolean hasFrame;

    private Camera camera;
    private SurfaceTexture surfaceTexture;
    private int cameraTexture;

    private String savePath;
    private float saveScale = 1;
    private Runnable onSaved;

    public EditorSurfaceView(Context context, BaseCameraEditorHelper helper) {
        super(context);
        this.helper = helper;
        setEGLContextClientVersion(2);
        setRenderer(this);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    /** The sources drawn over the input, in order; null entries are skipped. */
    public void setOperation(BlendSource... sources) {
        operation = sources;
        operationChanged = true;
        requestRender();
    }

    public float getSplitV() {
        return splitV;
    }

    public void setSplitV(float splitV) {
        this.splitV = splitV;
        if (filter != null) {
            filter.setSplitValue(splitV);
        }
        requestRender();
    }

    /** Editor input: the photo drawn under the sources. */
    public void setImagePath(String path) {
        imagePath = path;
    }

    /** Width/height ratio of the drawn picture; 0 takes the input's own. */
    public void setWhRatio(float whRatio) {
        this.whRatio = whRatio;
    }

    /** Camera input: opens the camera and feeds its preview in; stopCamera releases it. */
    public void startCamera() {
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        startPreview();
    }

    public void stopCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void startPreview() {
        if (camera != null && surfaceTexture != null) {
            try {
                camera.setPreviewTexture(surfaceTexture);
                camera.startPreview();
            } catch (IOException e) {
                stopCamera();
            }
        }
    }

    /** Renders the next frame into a JPEG at path, then runs onSaved on the UI thread. */
    public void save(String path, Runnable onSaved) {
        savePath = path;
        this.onSaved = onSaved;
        requestRender();
    }

    /** The saved picture's size as a part of the drawn one. */
    public void setSaveScale(float saveScale) {
        this.saveScale = saveScale;
    }

    /** The part editor's adjustment, drawn after the operation's sources; null for none. */
    public void setAdjustment(BlendSource adjustment) {
        this.adjustment = adjustment;
        operationChanged = true;
        requestRender();
    }

    /** Tilt: the photo blurred but for a band through the touched point (MaskedBlurFilter). */
    public void setTiltEnabled(boolean enabled) {
        tiltEnabled = enabled;
        operationChanged = true;
        requestRender();
    }

    public void setTiltBlur(float blur) {
        tiltBlur = blur;
        if (tiltFilter != null) {
            tiltFilter.setBlurValue(blur);
        }
        requestRender();
    }

    public float getTiltBlur() {
        return tiltBlur;
    }

    /** In tilt mode a touch moves the sharp band's point. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!tiltEnabled || tiltFilter == null || picture.width() == 0) {
            return false;
        }
        tiltFilter.setPointX((event.getX() - picture.left) / picture.width());
        tiltFilter.setPointY((event.getY() - picture.top) / picture.height());
        requestRender();
        return true;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        if (imagePath != null) {
            filter = new SplitTextureFilter(imagePath);
            tiltFilter = new MaskedBlurFilter(imagePath);
            tiltFilter.setBlurValue(tiltBlur);
        } else {
            filter = new SplitTextureFilter();
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            cameraTexture = ids[0];
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, cameraTexture);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            surfaceTexture = new SurfaceTexture(cameraTexture);
            surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
                @Override
                public void onFrameAvailable(SurfaceTexture texture) {
                    requestRender();
                }
            });
            startPreview();
        }
        filter.setSplitValue(splitV);
        operationChanged = true;
        post(new Runnable() {
            @Override
            public void run() {
                helper.onSurfaceCreated();
            }
        });
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        viewWidth = width;
        viewHeight = height;
        float ratio = whRatio > 0 ? whRatio : inputRatio();
        fit(frameRect, new Rect(0, 0, width, height), ratio);
        float inputRatio = inputRatio();
        fit(picture, frameRect, inputRatio > 0 ? inputRatio : ratio);
        filter.setOutputSize(picture.width(), picture.height());
        filter.setSourceSize(picture.width(), picture.height());
        frameFilter.setOutputSize(picture.width(), picture.height());
        screenFilter.setOutputSize(picture.width(), picture.height());
        if (tiltFilter != null) {
            tiltFilter.setOutputSize(picture.width(), picture.height());
        }
    }

    /** The input's width/height: the photo's, or the camera preview's turned upright; 0 unknown. */
    private float inputRatio() {
        if (imagePath != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            return options.outHeight > 0 ? (float) options.outWidth / options.outHeight : 0;
        }
        if (camera != null) {
            Camera.Size size = camera.getParameters().getPreviewSize();
            return size != null && size.width > 0 ? (float) size.height / size.width : 0;
        }
        return 0;
    }

    /** The largest rectangle of the ratio centred in the bounds. */
    protected static void fit(Rect out, Rect bounds, float ratio) {
        int w = bounds.width();
        int h = bounds.height();
        if (ratio > 0) {
            if (w / ratio > h) {
                w = Math.round(h * ratio);
            } else {
                h = Math.round(w / ratio);
            }
        }
        int left = bounds.left + (bounds.width() - w) / 2;
        int top = bounds.top + (bounds.height() - h) / 2;
        out.set(left, top, left + w, top + h);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (filter == null) {
            return;
        }
        if (operationChanged) {
            applyOperation();
        }
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        GLES20.glClearColor(0, 0, 0, 1);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        drawBackground();
        if (surfaceTexture != null) {
            surfaceTexture.updateTexImage();
        }
        drawPicture(picture);
        if (hasFrame) {
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            frameFilter.draw(0);
            GLES20.glDisable(GLES20.GL_BLEND);
        }
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        drawOverlays();
        if (savePath != null) {
            writePicture();
        }
    }

    /** Draws the input through the sources into the area of the view. */
    protected void drawPicture(Rect area) {
        GLES20.glViewport(area.left, viewHeight - area.bottom, area.width(), area.height());
        if (tiltEnabled && tiltFilter != null) {
            tiltFilter.draw(0);
        } else {
            int output = filter.draw(cameraTexture);
            if (output != cameraTexture) {
                GLES20.glViewport(area.left, viewHeight - area.bottom, area.width(), area.height());
                screenFilter.setTextureId(output);
                screenFilter.draw(output);
            }
        }
    }

    /** Frames go to the frame pass, the other sources and the adjustment to the picture's filter. */
    private void applyOperation() {
        List<BlendSource> sources = new ArrayList<>();
        BlendSource frame = null;
        for (BlendSource source : operation) {
            if (source instanceof FrameItem) {
                frame = source;
            } else if (source != null) {
                sources.add(source);
            }
        }
        if (adjustment != null) {
            sources.add(adjustment);
        }
        filter.setSource(sources.toArray(new BlendSource[0]));
        if (tiltFilter != null) {
            sources.add(0, tiltSource);
            tiltFilter.setSource(sources.toArray(new BlendSource[0]));
        }
        hasFrame = frame != null && frame.getTexturePaths() != null;
        frameFilter.setSource(hasFrame ? frame : null);
        operationChanged = false;
    }

    /** Draws under the picture; nothing here. */
    protected void drawBackground() {
    }

    /** Draws over the picture, in view coordinates; nothing here. */
    protected void drawOverlays() {
    }

    private void writePicture() {
        int w = frameRect.width();
        int h = frameRect.height();
        ByteBuffer buffer = ByteBuffer.allocateDirect(w * h * 4);
        GLES20.glReadPixels(frameRect.left, viewHeight - frameRect.bottom, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(buffer);
        android.graphics.Matrix flip = new android.graphics.Matrix();
        flip.preScale(saveScale, -saveScale);
        Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, w, h, flip, false);
        try (FileOutputStream out = new FileOutputStream(savePath)) {
            upright.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            return;
        } finally {
            savePath = null;
        }
        if (onSaved != null) {
            post(onSaved);
        }
    }
}
