/*
 * Texture filter for a given image and filter type, with depth test, texture input and framebuffer
 * all switched off.
 */
package com.velsavex.corephoto.filter.gl;

import com.velsavex.corephoto.filter.gl.base.GlTextureFilter;

public class PlainFilter extends GlTextureFilter {

    public PlainFilter(String imagePath, int filterType) {
        super(imagePath,filterType);

        depthTestEnabled = false;
        textureInputEnabled = false;
        framebufferEnabled = false;
    }
}
