/*
 * Tilt editor helper that adds only a constructor, so all its behaviour is inherited unchanged.
 */
package com.velsavex.photolib.helper;

import com.velsavex.corephoto.helper.BaseTiltEditorHelper;
import com.velsavex.corephoto.host.EditorHost;

public class TiltEditorHelper extends BaseTiltEditorHelper {
    public TiltEditorHelper(EditorHost host) {
        super(host);
    }
}
