/*
 * Draws one texture rotated, mirrored and faded with the same shader as LabeledRotatedFilter, on
 * the texture unit passed to the constructor, at a quarter of the source width.
 */
package com.velsavex.corephoto.filter.gl;

import android.opengl.GLES20;

import com.velsavex.corephoto.filter.gl.base.GlFilter;

public class RotatedAlphaFilter extends GlFilter {
    /**
     * At angle 0 the coordinates pass unchanged. At pi radians, coordX becomes 1 - xx and coordY
     * becomes 1 - yy, a half turn about the centre.
     */
    public static String fragmentSource= "precision mediump float;\n" +
            " varying vec2 textureCoordinate;\n" +
            " uniform sampler2D inputImageTexture;\n" +
            " uniform float flipH;\n" +
            " uniform float flipV;\n" +
            " uniform float angle;\n" +
            " uniform float alpha; \n"+
            "void main() { \n" +
            " float xx=mix(textureCoordinate.s, 1.0-textureCoordinate.s, flipH);\n" +
            " float yy=mix(textureCoordinate.t, 1.0-textureCoordinate.t, flipV);\n" +
            " float coordX= 0.5 - (cos(angle)+sin(angle))/2.0 + cos(angle)*xx + sin(angle)*yy;\n" +
            " float coordY= 0.5 + (sin(angle)+-cos(angle))/2.0 + cos(angle)*yy - sin(angle)*xx;\n" +
            " vec4 texel=texture2D(inputImageTexture, vec2(coordX, coordY));\n" +
            " float fAlpha=texel.a==1.0?alpha:texel.a;\n" +
            " gl_FragColor=vec4(texel.rgb, fAlpha); \n"+
            "}\n";

    public RotatedAlphaFilter(String name, int textureUnit) {
        super(name, 1, textureUnit, 1);
    }

    @Override
    protected String getFragmentSource() {
        return fragmentSource;
    }

    @Override
    protected void bindUniforms() {
        // Binds textureId directly on the unit given to the constructor.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + textureUnit);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        int target=GLES20.glGetUniformLocation(programHandle, "inputImageTexture");
        GLES20.glUniform1i(target, textureUnit);

        // Flip values act as mix weights: 0 keeps the coordinate, 1 mirrors it, and values in
        // between blend the two.
        int flipH=GLES20.glGetUniformLocation(programHandle, "flipH");
        GLES20.glUniform1f(flipH, this.flipH);
        int flipV=GLES20.glGetUniformLocation(programHandle, "flipV");
        GLES20.glUniform1f(flipV, this.flipV);

        int angleHandle=GLES20.glGetUniformLocation(programHandle, "angle");
        GLES20.glUniform1f(angleHandle, angle);

        int alphaHandle=GLES20.glGetUniformLocation(programHandle, "alpha");
        GLES20.glUniform1f(alphaHandle, alpha);
    }

    @Override
    protected void updateSize() {
        // Example: a 1200-wide source gives width 300 and widthRatio 0.25, whatever width was set
        // before; height keeps the scaleY/scaleX proportion.
        setWidth(getSourceWidth()/4);
        setHeight(getWidth() *getScaleY() /getScaleX());
        widthRatio = getWidth()/getSourceWidth();
        heightRatio = getHeight()/getSourceHeight();

    }
}
