package com.velsavex.corephoto.filter.gl.base;

/**
 * What every filter has: a name (for the texture filters, the image path), a type and the first
 * texture unit it samples.
 */
public class GlBaseFilter {
    protected String name;
    protected int filterType;
    protected int samplerStart;

    public GlBaseFilter(String name, int filterType, int samplerStart) {
        this.name = name;
        this.filterType = filterType;
        this.samplerStart = samplerStart;
    }

    /** Frees the GL objects; needs the GL thread. */
    public void release() {
    }
}
