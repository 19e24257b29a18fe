/*
 * Mirrors by FOLDS entry RC: fold s below 0.5, then fold across s+t=1 where s+t<1.
 */
package com.velsavex.corephoto.view.operation.mirror;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 20. */
public class MirrorEffect20 extends MirrorFilter {
    public MirrorEffect20() {
        // Count 1: no tiling.
        super(20, 1);
    }
}
