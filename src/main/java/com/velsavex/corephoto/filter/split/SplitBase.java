/*
 * Shared BlendSource base for the split patterns: setIndex and setFlipped store state that
 * subclasses read, and each asset, texture and declaration member returns null or 0 unless
 * overridden, as every Split subclass does with getShaderCode.
 */
package com.velsavex.corephoto.filter.split;

import android.graphics.Bitmap;

public abstract class SplitBase implements SplitItem {
    protected int index;
    protected boolean flipped;

    @Override
    public String getThumbnailPath() {
        // Index 3 gives thumbs/splits/3.png here and the name S3 below.
        return "thumbs/splits/" + index + ".png";
    }

    @Override
    public Bitmap getThumbnail() {
        return null;
    }

    @Override
    public String getName() {
        return "S"+index;
    }

    @Override
    public String[] getTexturePaths() {
        return null;
    }

    @Override
    public String getShaderCode() {
        return null;
    }

    @Override
    public int getTextureIndex() {
        return 0;
    }

    @Override
    public String getDeclarationCode() {
        return null;
    }

    @Override
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }
}
