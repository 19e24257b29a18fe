package com.velsavex.corephoto.gl.blend.face;

import android.graphics.Bitmap;

import com.velsavex.corephoto.blend.BlendSource;

/**
 * Face number index (1 to 29): its texture is the split texture (unit 7) that the blend and split
 * shaders mix with the input.
 */
public class FaceBlendSource implements BlendSource {
    private final int index;

    public FaceBlendSource(int index) {
        this.index = index;
    }

    @Override
    public String getName() {
        return "F-" + index;
    }

    @Override
    public String getThumbnailPath() {
        return "thumbs/faces/" + index + ".png";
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
        return 7;
    }

    @Override
    public String getShaderCode() {
        return null;
    }

    @Override
    public String[] getTexturePaths() {
        return new String[]{"textures/faces/" + index + ".png"};
    }
}
