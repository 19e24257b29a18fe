package com.velsavex.photolib.helper.base;

import com.velsavex.corephoto.helper.base.BaseCameraEditorHelper;
import com.velsavex.corephoto.host.EditorHost;

/**
 * The base of the app's editor helpers.
 */
public class BaseEditorHelper extends BaseCameraEditorHelper {
    public BaseEditorHelper(EditorHost host) {
        super(host);
    }
}
