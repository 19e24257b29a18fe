/*
 * Square editor built on the core ratio editor helper. It routes gallery and settings through
 * BaseEditorHelper, with code 101.
 */
package com.velsavex.photolib.helper;

import com.velsavex.corephoto.helper.RatioEditorHelper;
import com.velsavex.corephoto.host.EditorHost;
import com.velsavex.photolib.helper.base.BaseEditorHelper;

public class SquareEditorHelper extends RatioEditorHelper {
    public SquareEditorHelper(EditorHost host) {
        super(host);
    }

    @Override
    protected void goGallery() {
        BaseEditorHelper.goGallery(activity,outputPath);
    }

    @Override
    protected void goSettings() {
        BaseEditorHelper.goSettings(activity, 101);
    }
}
