package com.velsavex.corephoto.util;

import com.velsavex.corephoto.blend.BlendSource;
import com.velsavex.corephoto.gl.filter.shape.ShapeThumbnail;

import java.util.ArrayList;
import java.util.List;

/**
 * The shapes of an asset folder under thumbs/shapes/: masks 1 to count, read from the sampler of
 * the given layer.
 */
public class ShapeLoader {
    public static List<BlendSource> load(String folder, int count, int layer, boolean invert) {
        List<BlendSource> shapes = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            shapes.add(new ShapeThumbnail(folder, i, layer, invert));
        }
        return shapes;
    }
}
