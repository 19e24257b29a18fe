/*
 * Draws the textures in textureMap unchanged through a plain sampling shader; the constructor
 * switches off texture input, depth test and framebuffer.
 */
package com.velsavex.corephoto.filter.gl;

import android.opengl.GLES20;

import com.velsavex.corephoto.filter.gl.base.GlFilter;

public class PassthroughFilter extends GlFilter {
    private static String fragmentSource="precision mediump float;\n" +
            " varying vec2 textureCoordinate;\n" +
            " uniform sampler2D inputImageTexture;\n"+
            " void main() { \n" +
            "     gl_FragColor =texture2D(inputImageTexture,textureCoordinate);\n"+
            "}\n";

    public PassthroughFilter() {
        super("", -1, -1, 1);
        textureInputEnabled = false;
        depthTestEnabled = false;
        framebufferEnabled = false;
    }

    @Override
    protected String getFragmentSource() {
        return fragmentSource;
    }

    @Override
    protected void bindUniforms() {
        // With an empty map, nothing is bound and the sampler is left as it was. Each entry is
        // bound on GL_TEXTURE0 plus its key, but the sampler is always set to unit 1, so the drawn
        // texture is the one bound to unit 1.
        if(textureMap.size()>0){
            for(int i=0; i<textureMap.size(); i++){
                int texturePos = textureMap.keyAt(i);
                int glTexId = textureMap.valueAt(i);
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + texturePos);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, glTexId);
            }
            int target= GLES20.glGetUniformLocation(programHandle, "inputImageTexture");
            GLES20.glUniform1i(target, 1);
        }
    }
}
