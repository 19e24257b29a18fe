package com.velsavex.corephoto.helper.base;

/**
 * (Skeleton: the framework fills it.)
 */
public class BaseCameraEditorHelper {
    public void onSurfaceCreated() {
    }
}
