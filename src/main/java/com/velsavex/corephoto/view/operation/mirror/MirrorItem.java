package com.velsavex.corephoto.view.operation.mirror;

import com.velsavex.corephoto.blend.BlendSource;

/**
 * A mirror in the editor's list: index picks its thumbnail, flipped its camera orientation.
 */
public interface MirrorItem extends BlendSource {
    void setIndex(int index);

    void setFlipped(boolean flipped);
}
