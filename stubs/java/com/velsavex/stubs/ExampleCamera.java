package com.velsavex.stubs;

import android.app.Activity;

import com.velsavex.corephoto.helper.base.BaseCameraEditorHelper;
import com.velsavex.corephoto.host.CameraHost;
import com.velsavex.photolib.base.BaseCameraActivity;

/**
 * An example of the caller's part: the camera screen an app hands a photolib camera helper to. It
 * creates the helper class named by the intent extra "INTENT_HELPER_CLASS" through its (CameraHost)
 * constructor. It is not in the app's manifest; StartApp starts it with -Dhelper.
 */
public class ExampleCamera extends BaseCameraActivity {
    @Override
    protected void initHelper() {
        baseHelper = helper = create(this, CameraHost.class);
    }

    /** The helper named by the intent, made through its constructor that takes the host type. */
    static BaseCameraEditorHelper create(Activity host, Class<?> hostType) {
        try {
            return (BaseCameraEditorHelper) Class.forName(host.getIntent().getStringExtra("INTENT_HELPER_CLASS"))
                    .getConstructor(hostType).newInstance(host);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
