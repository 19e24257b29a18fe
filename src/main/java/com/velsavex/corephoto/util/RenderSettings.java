package com.velsavex.corephoto.util;

/**
 * How the camera preview is sampled: mode 1 reads it as an external texture, mode 2 as a 2D
 * texture copied from it.
 */
public class RenderSettings {
    private static final RenderSettings instance = new RenderSettings();
    private int renderMode = 1;

    public static RenderSettings getInstance() {
        return instance;
    }

    public int getRenderMode() {
        return renderMode;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }
}
