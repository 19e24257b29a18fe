/*
 * Configures the shared MirrorFilter with fold 30 and a count of 1.
 */
package com.velsavex.corephoto.view.operation.mirror;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 30. */
public class MirrorEffect30 extends MirrorFilter {
    public MirrorEffect30() {
        super(30, 1);
    }
}
