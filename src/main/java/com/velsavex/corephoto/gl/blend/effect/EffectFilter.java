package com.velsavex.corephoto.gl.blend.effect;

import android.graphics.Bitmap;

import com.velsavex.corephoto.blend.BlendSource;

/**
 * A colour effect: declares the GLSL function effect(c) from an expression of c and applies it to
 * texel. In shape mode the result goes to patternTexel, which the shape's code then shows inside
 * the shape.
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
        return shapeMode ? "patternTexel=effect(texel);\n" : "texel=effect(texel);\n";
    }

    @Override
    public String[] getTexturePaths() {
        return null;
    }
}
