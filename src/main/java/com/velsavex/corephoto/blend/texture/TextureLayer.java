package com.velsavex.corephoto.blend.texture;

import com.velsavex.corephoto.blend.BlendSource;

/**
 * A texture tiled over the background.
 */
public interface TextureLayer extends BlendSource {
}
