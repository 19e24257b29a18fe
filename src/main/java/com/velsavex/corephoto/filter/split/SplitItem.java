/*
 * BlendSource that also accepts an index and a flipped flag, which SplitBase stores.
 */
package com.velsavex.corephoto.filter.split;

import com.velsavex.corephoto.blend.BlendSource;

public interface SplitItem extends BlendSource {
    void setIndex(int index);

    void setFlipped(boolean flipped);
}
