package com.velsavex.corephoto.filter.gl;

import com.velsavex.corephoto.filter.gl.base.GlTextureFilter;

/**
 * A GlTextureFilter with depth test, texture input and framebuffer all off.
 */
public class PlainFilter extends GlTextureFilter {

    public PlainFilter(String s, int filtertype) {
        super(s,filtertype);

        depthTestEnabled = false;
        textureInputEnabled = false;
        framebufferEnabled = false;
    }
}
