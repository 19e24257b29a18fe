/*
 * Mirrors by FOLDS entry LA: fold s above 0.5, then fold across s+t=1 where s+t>1.
 */
package com.velsavex.corephoto.view.operation.mirror;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 13. */
public class MirrorEffect13 extends MirrorFilter {
    public MirrorEffect13() {
        // Count 1: no tiling.
        super(13, 1);
    }
}
