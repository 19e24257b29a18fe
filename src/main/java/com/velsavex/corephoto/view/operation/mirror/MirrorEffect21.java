/*
 * Mirrors by FOLDS entry TD: fold t above 0.5, then swap s, t where s>t.
 */
package com.velsavex.corephoto.view.operation.mirror;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 21. */
public class MirrorEffect21 extends MirrorFilter {
    public MirrorEffect21() {
        // Count 1: no tiling.
        super(21, 1);
    }
}
