package com.velsavex.corephoto.view.operation.pattern;

import com.velsavex.corephoto.gl.blend.face.FaceBlendSource;

/**
 * Animal number index (1 to 29), drawn like a face: its texture is the split texture.
 */
public class BlendPattern extends FaceBlendSource {
    private final int index;

    public BlendPattern(int index) {
        super(index);
        this.index = index;
    }

    @Override
    public String getName() {
        return "A-" + index;
    }

    @Override
    public String getThumbnailPath() {
        return "thumbs/animals/" + index + ".png";
    }

    @Override
    public String[] getTexturePaths() {
        return new String[]{"textures/animals/" + index + ".png"};
    }
}
