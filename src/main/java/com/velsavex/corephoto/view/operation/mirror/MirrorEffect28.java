/*
 * Configures the shared MirrorFilter with fold 28 and a count of 1.
 */
package com.velsavex.corephoto.view.operation.mirror;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 28. */
public class MirrorEffect28 extends MirrorFilter {
    public MirrorEffect28() {
        super(28, 1);
    }
}
