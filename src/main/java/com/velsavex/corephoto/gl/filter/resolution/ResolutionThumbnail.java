/*
 * Holds a resolution name and scale from the constructor; the name becomes the thumbnail file
 * under thumbs/resolutions and getScale returns the scale unchanged, while every texture, shader
 * and naming member returns null or 0.
 */
package com.velsavex.corephoto.gl.filter.resolution;

import android.graphics.Bitmap;

public class ResolutionThumbnail implements ResolutionItem{

    private String resolutionName;
    private float scale;

    public ResolutionThumbnail(String resolutionName, float scale){
        this.scale = scale;
        this.resolutionName=resolutionName;
    }

    @Override
    public String getThumbnailPath() {
        // The name is appended as is, with no extension added.
        return "thumbs/resolutions/"+resolutionName;
    }

    @Override
    public Bitmap getThumbnail() {
        return null;
    }

    @Override
    public float getScale() {
        return scale;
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
    public String getName() {
        return null;
    }

    @Override
    public String getDeclarationCode() {
        return null;
    }
}
