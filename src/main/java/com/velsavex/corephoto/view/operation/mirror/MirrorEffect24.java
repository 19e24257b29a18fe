/*
 * Mirrors by FOLDS entry TC: fold t above 0.5, then fold across s+t=1 where s+t<1.
 */
package com.velsavex.corephoto.view.operation.mirror;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 24. */
public class MirrorEffect24 extends MirrorFilter {
    public MirrorEffect24() {
        // Count 1: no tiling.
        super(24, 1);
    }
}
