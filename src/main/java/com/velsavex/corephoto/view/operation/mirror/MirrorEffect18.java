/*
 * Mirrors by FOLDS entry RE: fold s below 0.5, then swap s, t where s<t.
 */
package com.velsavex.corephoto.view.operation.mirror;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 18. */
public class MirrorEffect18 extends MirrorFilter {
    public MirrorEffect18() {
        // Count 1: no tiling.
        super(18, 1);
    }
}
