package com.velsavex.photolib.base;

import com.velsavex.corephoto.helper.base.BaseCameraEditorHelper;
import com.velsavex.corephoto.host.EditorHost;

/**
 * The app's editor screens; helper is the same instance as baseHelper.
 */
public abstract class BaseEditorActivity extends EditorHost {
    protected BaseCameraEditorHelper helper;
}
