package com.velsavex.corephoto.gl.filter.frame;

import android.graphics.Bitmap;

/**
 * A frame from textures/frames/: its texture, bound at unit 1, is drawn over texel by its alpha.
 * Index 0 is no frame: no texture and no code.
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
        return index == 0 ? null : "vec4 frameTexel=texture2D(inputImageTexture1, textureCoordinate);\n"
                + "texel=mix(texel, frameTexel.rgb, frameTexel.a);\n";
    }

    @Override
    public String[] getTexturePaths() {
        return index == 0 ? null : new String[]{"textures/frames/" + index + ".png"};
    }
}
