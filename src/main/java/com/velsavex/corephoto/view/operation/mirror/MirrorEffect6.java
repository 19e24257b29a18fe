/*
 * Configures the shared MirrorFilter with fold 6 and a count of 1.
 */
package com.velsavex.corephoto.view.operation.mirror;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 6. */
public class MirrorEffect6 extends MirrorFilter {
    public MirrorEffect6() {
        super(6, 1);
    }
}
