package com.velsavex.corephoto.gl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.velsavex.corephoto.blend.BlendSource;
import com.velsavex.corephoto.blend.ShaderCodeSource;
import com.velsavex.corephoto.gl.base.OverlaySurfaceView;
import com.velsavex.corephoto.helper.base.BaseCameraEditorHelper;

/**
 * Draws the effect through the chosen shape mask. The background colour is the pattern colour
 * (patternTexel) that shape-mode effects tint toward, so it comes first among the sources.
 */
public class ShapeSurfaceView extends OverlaySurfaceView {
    private BlendSource pattern = pattern(0xFFFFFF);
    private BlendSource[] sources;

    public ShapeSurfaceView(Context context, BaseCameraEditorHelper helper) {
        super(context, helper);
    }

    /** Sets patternTexel to the colour. */
    private static BlendSource pattern(int color) {
        return new ShaderCodeSource("patternTexel=vec3(" + Color.red(color) / 255f + ", " + Color.green(color) / 255f
                + ", " + Color.blue(color) / 255f + ");\n");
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
        pattern = pattern(color);
        if (sources != null) {
            setOperation(sources);
        }
    }
}
