/*
 * Shape editor helper that subclasses the same-named core class. It sends gallery and settings
 * through BaseEditorHelper, with code 41.
 */
package com.velsavex.photolib.helper;

import com.velsavex.corephoto.host.EditorHost;
import com.velsavex.photolib.helper.base.BaseEditorHelper;

public class ShapeEditorHelper extends com.velsavex.corephoto.helper.ShapeEditorHelper {
    public ShapeEditorHelper(EditorHost host) {
        super(host);
    }

    @Override
    protected void goGallery() {
        BaseEditorHelper.goGallery(activity,outputPath);
    }

    @Override
    protected void goSettings() {
        BaseEditorHelper.goSettings(activity, 41);
    }
}
