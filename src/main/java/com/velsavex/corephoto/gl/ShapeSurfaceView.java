package com.velsavex.corephoto.gl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.velsavex.corephoto.blend.BlendSource;
import com.velsavex.corephoto.gl.base.OverlaySurfaceView;
import com.velsavex.corephoto.helper.base.BaseCameraEditorHelper;

/**
 * Draws the effect through the chosen shape mask. The background colour is the pattern colour the
 * shape-mode effects blend in by splitV, so it comes first among the sources.
 */
public class ShapeSurfaceView extends OverlaySurfaceView {
    private final PatternColor pattern = new PatternColor();
    private BlendSource[] sources;

    public ShapeSurfaceView(Context context, BaseCameraEditorHelper helper) {
        super(context, helper);
    }

    @Override
    public void setOperation(BlendSource... sources) {
        this.sources = sources;
        BlendSource[] withPattern = new BlendSource[sources.length + 1];
        withPattern[0] = pattern;
        System.arraycopy(sources, 0, withPattern, 1, sources.length);
        super.setOperation(withPattern);
    }

    @Override
    public void setBackground(Bitmap bitmap, int color) {
        super.setBackground(bitmap, color);
        pattern.color = color;
        if (sources != null) {
            setOperation(sources);
        }
    }

    /** Sets patternTexel to the background colour. */
    private static class PatternColor implements BlendSource {
        int color = 0xFFFFFF;

        @Override
        public String getShaderCode() {
            return "patternTexel=vec3(" + Color.red(color) / 255f + ", " + Color.green(color) / 255f + ", "
                    + Color.blue(color) / 255f + ");\n";
        }

        @Override
        public String getName() {
            return null;
        }

        @Override
        public String getThumbnailPath() {
            return null;
        }

        @Override
        public Bitmap getThumbnail() {
            return null;
        }

        @Override
        public String getDeclarationCode() {
            return null;
        }

        @Override
        public int getTextureIndex() {
            return 0;
        }

        @Override
        public String[] getTexturePaths() {
            return null;
        }
    }
}
