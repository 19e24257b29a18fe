/*
 * Configures the shared MirrorFilter with fold 29 and a count of 1.
 */
package com.velsavex.corephoto.view.operation.mirror;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 29. */
public class MirrorEffect29 extends MirrorFilter {
    public MirrorEffect29() {
        super(29, 1);
    }
}
