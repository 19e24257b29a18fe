/*
 * Mirrors by FOLDS entry RB: fold s below 0.5, then t below 0.5.
 */
package com.velsavex.corephoto.view.operation.mirror;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 16. */
public class MirrorEffect16 extends MirrorFilter {
    public MirrorEffect16() {
        // Count 1: no tiling.
        super(16, 1);
    }
}
