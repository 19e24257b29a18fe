package com.velsavex.stubs;

import com.velsavex.corephoto.host.EditorHost;
import com.velsavex.photolib.base.BaseEditorActivity;

/**
 * An example of the caller's part: the editor screen an app hands a photolib editor helper to, on
 * the photos of INTENT_IMAGE_PATHS. It creates the helper class named by the intent extra
 * "INTENT_HELPER_CLASS" through its (EditorHost) constructor. It is not in the app's manifest;
 * StartApp starts it with -Dhelper.
 */
public class ExampleEditor extends BaseEditorActivity {
    @Override
    protected void initHelper() {
        baseHelper = helper = ExampleCamera.create(this, EditorHost.class);
    }
}
