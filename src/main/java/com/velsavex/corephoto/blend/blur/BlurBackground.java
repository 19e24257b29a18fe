/*
 * Describes a blur background layer: either a numbered preset whose paths are built from its
 * level, or a custom texture with an optional image file for its thumbnail.
 */
package com.velsavex.corephoto.blend.blur;

import android.graphics.Bitmap;
import com.velsavex.corephoto.util.BitmapLoader;

public class BlurBackground implements BlurLayer {

    private int level;
    private String imagePath;
    private String texture;
    /**
     * Set to false only by the level constructor; it picks which branch the path getters take.
     */
    private boolean custom;


    public BlurBackground(int level){
        this.level = level;
        this.custom = false;
    }

    public BlurBackground(String texture){
        this(null, texture);
    }

    public BlurBackground(String imagePath, String texture){
        this.imagePath = imagePath;
        this.texture = texture;
        this.custom = true;
    }

    @Override
    public String getName() {
        return null;
    }

    public void setTexture(String texture){
        this.texture = texture;
    }

    @Override
    public String getThumbnailPath() {
        // Level 3 gives "thumbs/blurbg/3.jpg"; a custom layer with an image gets null here and
        // takes its bitmap from getThumbnail instead.
        return custom ? (imagePath!=null ? null : "thumbs/blurbg/blur.png") : "thumbs/blurbg/"+level+".jpg";
    }

    @Override
    public Bitmap getThumbnail() {
        return imagePath!=null ? BitmapLoader.decodeBitmap(imagePath, 1):null;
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
        // Level 3 gives "textures/blurbg/3.jpg"; setTexture changes only the custom branch.
        return custom ? new String[]{texture} : new String[]{"textures/blurbg/"+level+".jpg"};
    }

    @Override
    public int getTextureIndex() {
        return 0;

    }

    @Override
    public boolean isCustom() {
        return custom;
    }
}
