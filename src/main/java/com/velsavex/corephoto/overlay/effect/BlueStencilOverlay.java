/*
 * Variant of StencilOverlay whose shader tests the mask's blue channel instead of its alpha.
 */
package com.velsavex.corephoto.overlay.effect;

import com.velsavex.corephoto.overlay.shape.StencilOverlay;

public class BlueStencilOverlay extends StencilOverlay {

    // same as the stencil overlay, but matches on the blue channel
    public static String fragmentShader = "precision mediump float;\n" +
            " varying vec2 textureCoordinate;\n" +
            " uniform sampler2D inputImageTexture;\n" +
            " uniform float iValue;\n" +
            "void main() { \n" +
            " float stencilAlpha =  texture2D(inputImageTexture,textureCoordinate).b;\n" +
            " if(abs(iValue-stencilAlpha)<0.00195){gl_FragColor= vec4(1.0, 1.0, 1.0, stencilAlpha);}else{discard;} \n" +
            "}\n";

    public BlueStencilOverlay() {
    }

    /**
     * Matching fragments are drawn white with alpha equal to the sampled blue value, where the
     * parent writes opaque white; all other fragments are discarded.
     */
    @Override
    protected String getFragmentSource() {
        return fragmentShader;
    }
}
