/*
 * Describes one pip entry by index: two texture assets, t and f, plus a thumbnail path that reuses
 * the t file name under thumbs; the other members return null or do nothing.
 */
package com.velsavex.corephoto.gl.filter.pip;

import android.graphics.Bitmap;

public class PipThumbnail implements PipItem {
    private int index;

    public PipThumbnail(int index){
        this.index=index;
    }

    @Override
    public String[] getTexturePaths() {
        // Index 2 yields textures/pip/t2.png and textures/pip/f2.png, the two entries that
        // getTextureCount reports.
        return new String[]{"textures/pip/t" + index+".png", "textures/pip/f" + index+".png"};
    }

    @Override
    public String getShaderCode() {
        return null;
    }

    @Override
    public String getThumbnailPath() {
        return "thumbs/pip/t"+index+".png";
    }

    @Override
    public Bitmap getThumbnail() {
        return null;
    }

    @Override
    public int getTextureCount() {
        return 2;
    }

    @Override
    public int getTextureIndex() {
        return 0;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public void setRatio(int ratio) {

    }

    @Override
    public String getDeclarationCode() {
        return null;
    }
}
