/*
 * Adapts the core filters editor helper. Only its gallery route changes, to the shared
 * BaseEditorHelper one, and settings stay as inherited.
 */
package com.velsavex.photolib.helper;

import com.velsavex.corephoto.host.EditorHost;
import com.velsavex.photolib.helper.base.BaseEditorHelper;

public class FiltersEditorHelper extends com.velsavex.corephoto.helper.FiltersEditorHelper {
    public FiltersEditorHelper(EditorHost host) {
        super(host);
    }

    @Override
    protected void goGallery() {
        BaseEditorHelper.goGallery(activity,outputPath);
    }
}
