/*
 * Mirror filter built with arguments 1 and 1 whose shader body leaves {MIRROR_PLACER} for
 * MirrorFilter, then always applies effect and overlays inputImageTexture7 weighted by its alpha.
 */
package com.velsavex.corephoto.mirror;

public class PieceMirrorFilter extends MirrorFilter {
    public PieceMirrorFilter() {
        super( 1, 1);
        filterName = "PieceMirror";
    }

    @Override
    public String getShaderCode() {
        // Unlike Piece3MirrorFilter, this body does not fold t, and the effect is not gated by
        // effectEnabled.
        shaderCode = "float s=textureCoordinate.s;\n" +
                "float t=textureCoordinate.t;\n" +
                "vec4 overlayText=texture2D(inputImageTexture7, textureCoordinate);\n" +
                "{MIRROR_PLACER}" +
                "texel=effect(texel);\n" +
                "texel=mix(texel, overlayText.rgb, overlayText.a);\n";

        return super.getShaderCode();
    }

    @Override
    public String[] getTexturePaths() {
        return new String[]{"textures/mirrors/piece.png"};
    }
}
