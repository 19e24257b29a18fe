/*
 * Draws the input texture through a coordinate remap, with no colour change: each fragment samples
 * inputImageTexture at getCoordX(s), getCoordY(t) from the shared shader snippets.
 */
package com.velsavex.corephoto.filter.gl;

import com.velsavex.corephoto.filter.gl.base.GlFilter;
import com.velsavex.corephoto.gl.ShaderSnippets;

public class CoordPassFilter extends GlFilter {
    public static String fragmentSource= "precision mediump float;\n"
            + " varying vec2 textureCoordinate;\n"
            + " uniform sampler2D inputImageTexture;\n"
            + ShaderSnippets.TEXEL_DECL
            + ShaderSnippets.COORD_FUNCTIONS
            + ShaderSnippets.COORD_UNIFORMS
            + "void main() { \n " +
            "float coordY=getCoordY(textureCoordinate.t);\n" +
            " float coordX=getCoordX(textureCoordinate.s);\n"+
            " gl_FragColor= texture2D(inputImageTexture, vec2(coordX, coordY)); \n"+
            "}\n";


    /**
     * All four arguments go to the parent unchanged; the class adds only its fragment shader.
     */
    public CoordPassFilter(String name, int filterType, int samplerStart, int samplerCount) {
        super(name, filterType, samplerStart, samplerCount);
    }

    @Override
    protected String getFragmentSource() {
        return fragmentSource;
    }
}
