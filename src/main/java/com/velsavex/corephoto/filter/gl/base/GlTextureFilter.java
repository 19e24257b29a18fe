package com.velsavex.corephoto.filter.gl.base;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.velsavex.corephoto.gl.TextureLoader;
import com.velsavex.corephoto.util.BitmapLoader;

/**
 * Draws the image at getImagePath() (or a bitmap given to setBitmap), loaded at up to the view
 * size when the size changes. textureIds holds the image's texture and a spare one.
 */
public class GlTextureFilter extends GlFilter {
    protected int[] textureIds = new int[2];
    protected boolean needsUpdate = true;
    private Bitmap bitmap;

    public GlTextureFilter(String imagePath, int filterType) {
        super(imagePath, filterType);
    }

    public GlTextureFilter(String imagePath, int filterType, int samplerStart, int samplerCount) {
        super(imagePath, filterType, samplerStart, samplerCount);
    }

    /** Draws this bitmap instead of the image path. */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        needsUpdate = true;
    }

    @Override
    public void onSizeChanged(int width, int height) {
        Bitmap image = bitmap != null ? bitmap : BitmapLoader.load(getImagePath(), width, height);
        if (image != null) {
            setTextureWidth(image.getWidth());
            setTextureHeight(image.getHeight());
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = TextureLoader.loadTexture2(image);
            if (image != bitmap) {
                image.recycle();
            }
        }
        textureIds[0] = textureId;
        needsUpdate = false;
    }

    /**
     * A filter that takes no texture input samples its own image as inputImageTexture.
     */
    @Override
    protected void bindUniforms() {
        super.bindUniforms();
        if (!textureInputEnabled && textureId != 0) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + textureUnit);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glUniform1i(GLES20.glGetUniformLocation(programHandle, "inputImageTexture"), textureUnit);
        }
    }

    /**
     * Draws the given input, or this filter's own image when the input is 0.
     */
    @Override
    public int draw(int inputTexture) {
        if (needsUpdate && getViewWidth() > 0) {
            onSizeChanged((int) getViewWidth(), (int) getViewHeight());
        }
        return super.draw(inputTexture > 0 ? inputTexture : textureId);
    }
}
