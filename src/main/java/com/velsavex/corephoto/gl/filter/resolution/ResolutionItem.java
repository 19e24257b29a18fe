/*
 * BlendSource that also reports a float scale, which ResolutionThumbnail returns.
 */
package com.velsavex.corephoto.gl.filter.resolution;

import com.velsavex.corephoto.blend.BlendSource;

public interface ResolutionItem extends BlendSource{
    float getScale();
}
