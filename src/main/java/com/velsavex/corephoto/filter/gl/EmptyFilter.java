/*
 * Marker-tagged filter whose release is empty, so releasing it frees nothing.
 */
package com.velsavex.corephoto.filter.gl;

import com.velsavex.corephoto.filter.gl.base.GlBaseFilter;

public class EmptyFilter extends GlBaseFilter implements Marker {
    public EmptyFilter() {
        super("", -1, -1);
    }

    @Override
    public void release() {

    }
}
