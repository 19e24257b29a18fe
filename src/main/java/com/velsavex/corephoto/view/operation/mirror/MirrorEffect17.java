/*
 * Mirrors by FOLDS entry RD: fold s below 0.5, then swap s, t where s>t.
 */
package com.velsavex.corephoto.view.operation.mirror;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 17. */
public class MirrorEffect17 extends MirrorFilter {
    public MirrorEffect17() {
        // Count 1: no tiling.
        super(17, 1);
    }
}
