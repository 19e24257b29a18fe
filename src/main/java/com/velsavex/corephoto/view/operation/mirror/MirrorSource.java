package com.velsavex.corephoto.view.operation.mirror;

import com.velsavex.corephoto.blend.BlendSource;

/**
 * A mirror that can put the effect on its mirrored half only.
 */
public interface MirrorSource extends BlendSource {
    void setSecondEffect(boolean effectEnabled);
}
