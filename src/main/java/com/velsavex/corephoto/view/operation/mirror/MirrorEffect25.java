/*
 * Mirrors by FOLDS entry BD: fold t below 0.5, then swap s, t where s>t.
 */
package com.velsavex.corephoto.view.operation.mirror;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 25. */
public class MirrorEffect25 extends MirrorFilter {
    public MirrorEffect25() {
        // Count 1: no tiling.
        super(25, 1);
    }
}
