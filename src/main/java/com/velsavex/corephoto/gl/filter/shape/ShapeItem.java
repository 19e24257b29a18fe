/*
 * BlendSource subtype adding no members; ShapeThumbnail implements it.
 */
package com.velsavex.corephoto.gl.filter.shape;

import com.velsavex.corephoto.blend.BlendSource;

public interface ShapeItem extends BlendSource{
}
