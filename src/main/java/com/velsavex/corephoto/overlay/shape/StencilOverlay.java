/*
 * Draws a mask texture as a stencil: only texels whose alpha equals a chosen value, within a small
 * tolerance, are drawn, and they are drawn as opaque white. The mask bitmap is uploaded again on
 * each size change. bindUniforms passes the texture unit and the value to match.
 */
package com.velsavex.corephoto.overlay.shape;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.velsavex.corephoto.filter.gl.base.GlFilter;
import com.velsavex.corephoto.gl.TextureLoader;

public class StencilOverlay extends GlFilter {
    private Bitmap maskBitmap;
    /**
     * Mask value matched by the shader; it is sent as the iValue uniform at each bind.
     */
    private float threshold;

    public StencilOverlay() {
        super("", 0);
    }

    @Override
    protected String getFragmentSource() {
        // keeps only the fragments whose mask alpha matches iValue
        return "precision mediump float;\n" +
                " varying vec2 textureCoordinate;\n" +
                " uniform sampler2D inputImageTexture;\n" +
                " uniform float iValue;\n" +
                "void main() { \n" +
                " float stencilAlpha =  texture2D(inputImageTexture,textureCoordinate).a;\n" +
                " if(abs(iValue-stencilAlpha)<0.00195){gl_FragColor= vec4(1.0);}else{discard;} \n" +
                "}\n";
    }

    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }

    @Override
    public void setTranslation(float x, float y) {
        // Moving the stencil also moves its anchor, so the anchor always equals the latest
        // translation.
        setTranslateX(x);
        setTranslateY(y);
        setAnchorX(x);
        setAnchorY(y);
    }

    @Override
    public void onSizeChanged(int width, int height) {
        // The mask is uploaded again on every size change, in place of the old texture. With no
        // mask set, textureId is left unchanged.
        if (this.maskBitmap != null) {
            GLES20.glDeleteTextures(1, new int[]{this.textureId}, 0);
            this.textureId = TextureLoader.loadTexture2(this.maskBitmap);
        }
    }

    /**
     * Only stored here; the bitmap is uploaded at the next onSizeChanged.
     */
    public void setMaskBitmap(Bitmap maskBitmap) {
        this.maskBitmap = maskBitmap;
    }

    @Override
    protected void bindUniforms() {
        // Uses this.textureUnit rather than unit 0, so the sampler uniform is set to the same unit
        // number.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + this.textureUnit);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureId);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(this.programHandle, "inputImageTexture"), this.textureUnit);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(this.programHandle, "iValue"), this.threshold);
    }
}
