/*
 * Configures the shared MirrorFilter with fold 8 and a count of 1.
 */
package com.velsavex.corephoto.view.operation.mirror;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 8. */
public class MirrorEffect8 extends MirrorFilter {
    public MirrorEffect8() {
        super(8, 1);
    }
}
