/*
 * Shared base for the shader blenders: the level names each variant and picks its thumbnail, while
 * the other getters default to null or 0 for subclasses to override.
 */
package com.velsavex.corephoto.blend.shader;

import android.graphics.Bitmap;

/**
 * The abstraction of a filter for blend layer.
 */
public abstract class BlenderBase  implements ShaderBlender {

    /**
     * Stays 0 until setLevel is called; level 3 yields the name "B-3" and the path
     * "thumbs/blenders/3.png".
     */
    private int level;

    @Override
    public String getName() {
        return "B-"+level;
    }

    @Override
    public void setLevel(int level){
        this.level = level;
    }

    @Override
    public String getThumbnailPath() {
        return "thumbs/blenders/"+level+".png";
    }

    @Override
    public Bitmap getThumbnail() {
        return null;
    }

    @Override
    public String getDeclarationCode() {
        return null;
    }

    @Override
    public String getShaderCode() {
        return null;
    }

    @Override
    public String[] getTexturePaths() {
        return null;
    }

    @Override
    public int getTextureIndex() {
        return 0;
    }
}
