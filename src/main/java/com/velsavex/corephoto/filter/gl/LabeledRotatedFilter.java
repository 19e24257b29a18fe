/*
 * Draws one bound texture rotated by angle about the centre, optionally mirrored, and kept
 * narrower than the source. The constructor stores the texture path as a label, which only
 * getLabel reads back. bindUniforms binds textureId on textureUnit and uploads flip, angle and
 * alpha; updateSize sets the drawn size and its ratios to the source.
 */
package com.velsavex.corephoto.filter.gl;

import android.opengl.GLES20;

import com.velsavex.corephoto.filter.gl.base.GlFilter;

public class LabeledRotatedFilter extends GlFilter {
    /**
     * Rotates about (0.5, 0.5), with angle in radians. At 0 the coordinates pass through
     * unchanged; at pi/2, coordX becomes yy and coordY becomes 1 - xx. Fully opaque texels take
     * the alpha uniform, while partly transparent ones keep their own alpha.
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

    private String label;

    public LabeledRotatedFilter(String name, String texPath) {
        super(name, 0, 0, 1);
        this.label=texPath;
    }

    @Override
    protected String getFragmentSource() {
        return fragmentSource;
    }

    @Override
    protected void bindUniforms() {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + textureUnit);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        int target=GLES20.glGetUniformLocation(programHandle, "inputImageTexture");
        GLES20.glUniform1i(target, textureUnit);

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
    public void updateSize() {
        float width=getWidth();
        float srcW=getSourceWidth();
        // Only a width strictly above the source width is cut: 800 against a 600-wide source
        // becomes 580, while 600 stays 600.
        if(width>srcW){
            // keep the width 20 pixels below the source width
            width= srcW-20;
        }
        setWidth(width);
        // Height follows the new width in the scaleY/scaleX proportion, and the ratios are taken
        // after both are set.
        setHeight(width *getScaleY() /getScaleX());
        widthRatio = getWidth()/getSourceWidth();
        heightRatio = getHeight()/getSourceHeight();

    }

    public String getLabel() {
        return label;
    }
}
