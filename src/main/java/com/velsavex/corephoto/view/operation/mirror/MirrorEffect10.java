/*
 * Mirrors by FOLDS entry LB: fold s above 0.5, then t below 0.5.
 */
package com.velsavex.corephoto.view.operation.mirror;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 10. */
public class MirrorEffect10 extends MirrorFilter {
    public MirrorEffect10() {
        // Count 1: no tiling.
        super(10, 1);
    }
}
