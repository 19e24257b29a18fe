/*
 * Mirrors by FOLDS entry LD: fold s above 0.5, then swap s, t where s>t.
 */
package com.velsavex.corephoto.view.operation.mirror;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 11. */
public class MirrorEffect11 extends MirrorFilter {
    public MirrorEffect11() {
        // Count 1: no tiling.
        super(11, 1);
    }
}
