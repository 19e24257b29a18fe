/*
 * Mirrors by FOLDS entry RT: fold s below 0.5, then t above 0.5.
 */
package com.velsavex.corephoto.view.operation.mirror;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 15. */
public class MirrorEffect15 extends MirrorFilter {
    public MirrorEffect15() {
        // Count 1: no tiling.
        super(15, 1);
    }
}
