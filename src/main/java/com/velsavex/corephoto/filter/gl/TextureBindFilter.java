/*
 * Adds one texture binding to the parent's uniforms: after the parent runs, textureId is bound on
 * GL_TEXTURE0 plus textureUnit, replacing what was there. Both values are 0 until their setters
 * are called.
 */
package com.velsavex.corephoto.filter.gl;

import android.opengl.GLES20;

import com.velsavex.corephoto.filter.gl.base.GlFilter;

public class TextureBindFilter extends GlFilter {
    private int textureUnit;
    private int textureId;

    public TextureBindFilter(String name, int filterType) {
        super(name,filterType);
    }

    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    @Override
    protected void bindUniforms() {
        super.bindUniforms();
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + textureUnit);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
    }

    public void setTextureUnit(int textureUnit) {
        this.textureUnit = textureUnit;
    }
}
