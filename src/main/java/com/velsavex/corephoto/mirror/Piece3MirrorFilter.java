/*
 * Mirror filter built with arguments 2 and 1 that folds t at 0.5, leaves {MIRROR_PLACER} in its
 * shader body for MirrorFilter, and finishes by mixing in an overlay from inputImageTexture7 by
 * its alpha.
 */
package com.velsavex.corephoto.mirror;

public class Piece3MirrorFilter extends MirrorFilter {
    public Piece3MirrorFilter() {
        super( 2, 1);
		filterName = "Piece3Mirror";
	}
	
	/**
	 * Rebuilt on every call, so effectEnabled is read fresh; t=0.8 folds to 0.2, while the effect
	 * test still uses the unfolded 0.8.
	 */
	@Override
	public String getShaderCode() {
        // the lower half mirrors the upper half; the effect is applied there only when enabled
        shaderCode = "float s=textureCoordinate.s;\n" +
                "float t=textureCoordinate.t;\n" +
                "vec4 overlayText=texture2D(inputImageTexture7, textureCoordinate);\n" +
                "if(t>0.5){t=1.0-t;}\n"+
                "{MIRROR_PLACER}" +
                "" + (effectEnabled ? "if(textureCoordinate.t>0.5){texel=effect(texel);}\n" : "") +
                "texel=mix(texel, overlayText.rgb, overlayText.a);\n" +
                " \n";
	
		return super.getShaderCode();
	}
	
	@Override
	public String[] getTexturePaths() {
		return new String[] {"textures/mirrors/piece.png"};
	}
}
