/*
 * Configures the shared MirrorFilter with fold 4 and a count of 1.
 */
package com.velsavex.corephoto.view.operation.mirror;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 4. */
public class MirrorEffect4 extends MirrorFilter {
    public MirrorEffect4() {
        super(4, 1);
    }
}
