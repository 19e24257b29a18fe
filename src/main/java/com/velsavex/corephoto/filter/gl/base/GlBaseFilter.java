package com.velsavex.corephoto.filter.gl.base;

/**
 * What every filter has: a name (for the texture filters, the image path) and a type (2 reads an
 * external camera texture). samplerStart is the first texture unit a filter samples; GlFilter
 * takes it as its textureUnit.
 */
public class GlBaseFilter {
    protected String name;
    protected int filterType;

    public GlBaseFilter(String name, int filterType, int samplerStart) {
        this.name = name;
        this.filterType = filterType;
    }

    /** Frees the GL objects; needs the GL thread. */
    public void release() {
    }
}
