/*
 * Paints a solid opaque frame around the output. The shader colours only fragments within w of the
 * left or right edge, or within h of the top or bottom edge, in texture coordinates, and discards
 * all others. setBorder turns a pixel thickness into those fractions, and bindUniforms uploads
 * them.
 */
package com.velsavex.corephoto.filter.gl;

import android.opengl.GLES20;

import com.velsavex.corephoto.filter.gl.base.GlFilter;

public class BorderFrameFilter extends GlFilter {
    protected static String fragmentSource= "precision mediump float;\n" +
            " varying vec2 textureCoordinate;\n" +
            " uniform float w;\n"+
            " uniform float h;\n"+
            " void main() { \n" +
            "  float ds=abs(textureCoordinate.s-0.5);\n" +
            "  float dt=abs(textureCoordinate.t-0.5);\n" +
            "  if(ds>(0.5-w) || dt>(0.5-h)){gl_FragColor=vec4(0.617, 0.046, 0.0625, 1.0); }else{discard;}" +
            "}\n";

    private float borderWidth;
    private float borderHeight;

    public BorderFrameFilter() {
        super("", -1,-1,-1);
    }

    @Override
    protected String getFragmentSource() {
        return fragmentSource;
    }

    public void setBorder(float borderPixel){
        // Example: 10 pixels on a 500-wide filter with aspectX 1 gives 0.02, so s below 0.02 or
        // above 0.98 is painted. Until this runs, both fractions are 0 and every fragment is
        // discarded.
        borderWidth= borderPixel / (getWidth()*aspectX);
        borderHeight= borderPixel / (getHeight()*aspectY);
    }

    @Override
    protected void bindUniforms() {
        int w=GLES20.glGetUniformLocation(programHandle, "w");
        GLES20.glUniform1f(w, borderWidth);
        int h=GLES20.glGetUniformLocation(programHandle, "h");
        GLES20.glUniform1f(h, borderHeight);

    }
}
