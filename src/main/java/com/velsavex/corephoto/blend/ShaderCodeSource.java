package com.velsavex.corephoto.blend;

import android.graphics.Bitmap;

/**
 * A source that is only a piece of shader code: no name, thumbnail, declaration or texture.
 */
public class ShaderCodeSource implements BlendSource {
    private final String code;

    public ShaderCodeSource(String code) {
        this.code = code;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getThumbnailPath() {
        return null;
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
        return 0;
    }

    @Override
    public String getShaderCode() {
        return code;
    }

    @Override
    public String[] getTexturePaths() {
        return null;
    }
}
