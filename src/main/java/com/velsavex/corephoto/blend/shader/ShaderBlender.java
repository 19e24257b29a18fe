/*
 * Adds a settable integer level to the blend source contract.
 */
package com.velsavex.corephoto.blend.shader;

import com.velsavex.corephoto.blend.BlendSource;

public interface ShaderBlender extends BlendSource {

    void setLevel(int level);
}
