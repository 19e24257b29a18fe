/*
 * Configures the shared MirrorFilter with fold 9 and a count of 1.
 */
package com.velsavex.corephoto.view.operation.mirror;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 9. */
public class MirrorEffect9 extends MirrorFilter {
    public MirrorEffect9() {
        super(9, 1);
    }
}
