/*
 * Draws its texture unchanged, with fitting, touch and clipping turned off.
 */
package com.velsavex.corephoto.overlay.effect;

import android.opengl.GLES20;

import com.velsavex.corephoto.filter.gl.base.GlFilter;

public class PassThroughOverlay extends GlFilter {
    protected static String fragmentShader = "precision mediump float;\n" +
            " varying vec2 textureCoordinate;\n" +
            " uniform sampler2D inputImageTexture;\n" +
            " void main() { \n" +
            "  gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "}\n";

    public PassThroughOverlay() {
        super("", 1, 0, 1);
        // The flags are cleared after the base constructor has run, so they override whatever it
        // set.
        fitEnabled = false;
        touchEnabled = false;
        clipEnabled = false;
    }

    @Override
    protected String getFragmentSource() {
        return fragmentShader;
    }

    @Override
    protected void bindUniforms() {

        // Binds textureId to unit 0 and points the sampler at that unit; the uniform location is
        // looked up on every bind.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        int textureLocation = GLES20.glGetUniformLocation(programHandle, "inputImageTexture");
        GLES20.glUniform1i(textureLocation, 0);
    }
}
