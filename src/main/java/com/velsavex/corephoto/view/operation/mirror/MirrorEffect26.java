/*
 * Mirrors by FOLDS entry BE: fold t below 0.5, then swap s, t where s<t.
 */
package com.velsavex.corephoto.view.operation.mirror;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 26. */
public class MirrorEffect26 extends MirrorFilter {
    public MirrorEffect26() {
        // Count 1: no tiling.
        super(26, 1);
    }
}
