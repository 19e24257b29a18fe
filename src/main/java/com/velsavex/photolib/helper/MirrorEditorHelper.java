/*
 * Mirror editor helper that subclasses the same-named core class. It routes gallery and settings
 * through BaseEditorHelper, with code 51.
 */
package com.velsavex.photolib.helper;

import com.velsavex.corephoto.host.EditorHost;
import com.velsavex.photolib.helper.base.BaseEditorHelper;

public class MirrorEditorHelper extends com.velsavex.corephoto.helper.MirrorEditorHelper {
    public MirrorEditorHelper(EditorHost host) {
        super(host);
    }

    @Override
    protected void goGallery() {
        BaseEditorHelper.goGallery(activity,outputPath);
    }

    @Override
    protected void goSettings() {
        BaseEditorHelper.goSettings(activity, 51);
    }
}
