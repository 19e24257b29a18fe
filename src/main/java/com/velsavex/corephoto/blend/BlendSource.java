/*
 * Contract for a blendable layer: display name, thumbnail path or bitmap, shader snippets, texture
 * index and texture paths.
 */
package com.velsavex.corephoto.blend;

import android.graphics.Bitmap;

public interface BlendSource {

    String getName();
    String getThumbnailPath();

    Bitmap getThumbnail();

    String getDeclarationCode();

    int getTextureIndex();

    String getShaderCode();

    String[] getTexturePaths();

}
