/*
 * Mirrors by FOLDS entry TE: fold t above 0.5, then swap s, t where s<t.
 */
package com.velsavex.corephoto.view.operation.mirror;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 22. */
public class MirrorEffect22 extends MirrorFilter {
    public MirrorEffect22() {
        // Count 1: no tiling.
        super(22, 1);
    }
}
