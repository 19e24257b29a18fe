package com.velsavex.corephoto.gl.blend.effect;

import android.graphics.Bitmap;

import com.velsavex.corephoto.blend.BlendSource;

/**
 * A colour effect: declares the GLSL function effect(c) from an expression of c and applies it to
 * texel. In shape mode it applies to the picture blurred by splitV and tinted halfway to the
 * background colour (patternTexel), which the shape's inverted mask then leaves outside the shape.
 */
public class EffectFilter implements BlendSource {
    private final int index;
    private final String name;
    private final String expression;
    private boolean shapeMode;

    public EffectFilter(int index, String name, String expression) {
        this.index = index;
        this.name = name;
        this.expression = expression;
    }

    public void setShapeMode(boolean shapeMode) {
        this.shapeMode = shapeMode;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getThumbnailPath() {
        return "thumbs/effects/" + index + ".png";
    }

    @Override
    public Bitmap getThumbnail() {
        return null;
    }

    @Override
    public String getDeclarationCode() {
        return "vec3 effect(vec3 c){return " + expression + ";}\n";
    }

    @Override
    public int getTextureIndex() {
        return 0;
    }

    @Override
    public String getShaderCode() {
        return shapeMode ? "float d=splitV*0.02;\n"
                + "vec3 blurTexel=(texel+texture2D(inputImageTexture, vec2(coordX+d, coordY)).rgb"
                + "+texture2D(inputImageTexture, vec2(coordX-d, coordY)).rgb"
                + "+texture2D(inputImageTexture, vec2(coordX, coordY+d)).rgb"
                + "+texture2D(inputImageTexture, vec2(coordX, coordY-d)).rgb)/5.0;\n"
                + "texel=effect(mix(blurTexel, patternTexel, 0.5));\n"
                : "texel=effect(texel);\n";
    }

    @Override
    public String[] getTexturePaths() {
        return null;
    }
}
