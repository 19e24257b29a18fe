package com.velsavex.corephoto.gl.filter.frame;

import android.graphics.Bitmap;

/**
 * A frame from textures/frames/: the surface's frame pass draws its texture, at unit 1, over the
 * picture by its alpha. Index 0 is no frame: no texture.
 */
public class FrameThumbnail implements FrameItem {
    private final int index;

    public FrameThumbnail(int index) {
        this.index = index;
    }

    @Override
    public int getTextureCount() {
        return index == 0 ? 0 : 1;
    }

    /**
     * The frame texture is stretched over the picture at any ratio, so the ratio is ignored.
     */
    @Override
    public void setRatio(int ratio) {
    }

    @Override
    public String getName() {
        return "F-" + index;
    }

    @Override
    public String getThumbnailPath() {
        return "thumbs/frames/" + index + ".png";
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
    public int getTextureIndex() {
        return 1;
    }

    @Override
    public String getShaderCode() {
        return null;
    }

    @Override
    public String[] getTexturePaths() {
        return index == 0 ? null : new String[]{"textures/frames/" + index + ".png"};
    }
}
