package com.velsavex.corephoto.gl.filter.frame;

import com.velsavex.corephoto.blend.BlendSource;

/**
 * A frame drawn over the photo from getTextureCount() textures.
 */
public interface FrameItem extends BlendSource {
    int getTextureCount();

    void setRatio(int ratio);
}
