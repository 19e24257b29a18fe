package com.velsavex.corephoto.blend.blur;

import com.velsavex.corephoto.blend.BlendSource;

/**
 * A background layer drawn blurred behind the photo.
 */
public interface BlurLayer extends BlendSource {
    boolean isCustom();

    default boolean isBlurred() {
        return true;
    }
}
