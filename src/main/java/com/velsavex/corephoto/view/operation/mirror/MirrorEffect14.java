/*
 * Mirrors by FOLDS entry LC: fold s above 0.5, then fold across s+t=1 where s+t<1.
 */
package com.velsavex.corephoto.view.operation.mirror;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 14. */
public class MirrorEffect14 extends MirrorFilter {
    public MirrorEffect14() {
        // Count 1: no tiling.
        super(14, 1);
    }
}
