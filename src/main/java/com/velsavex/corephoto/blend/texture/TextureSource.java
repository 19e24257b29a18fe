/*
 * Wraps a single texture file path as a layer: the path is its only texture path, and the same
 * file, loaded once on demand, serves as its thumbnail.
 */
package com.velsavex.corephoto.blend.texture;

import android.graphics.Bitmap;
import com.velsavex.corephoto.util.BitmapLoader;

public class TextureSource implements TextureLayer {

    /**
     * Set on the first getThumbnail call and reused after that; if the load returns null, the next
     * call tries again.
     */
    private Bitmap cachedBitmap;
    private String path;

    public TextureSource(String path){
        this.path = path;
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
        if(cachedBitmap==null){
            cachedBitmap = BitmapLoader.getInstance().loadBitmap(path, 4);
        }
        return cachedBitmap;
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
        return new String[]{path};
    }

    @Override
    public int getTextureIndex() {
        return 0;
    }
}
