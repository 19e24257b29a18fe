/*
 * Mirrors by FOLDS entry TA: fold t above 0.5, then fold across s+t=1 where s+t>1.
 */
package com.velsavex.corephoto.view.operation.mirror;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 23. */
public class MirrorEffect23 extends MirrorFilter {
    public MirrorEffect23() {
        // Count 1: no tiling.
        super(23, 1);
    }
}
