/*
 * Configures the shared MirrorFilter with fold 27 and a count of 1.
 */
package com.velsavex.corephoto.view.operation.mirror;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 27. */
public class MirrorEffect27 extends MirrorFilter {
    public MirrorEffect27() {
        super(27, 1);
    }
}
