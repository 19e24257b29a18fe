/*
 * Mirrors by FOLDS entry RA: fold s below 0.5, then fold across s+t=1 where s+t>1.
 */
package com.velsavex.corephoto.view.operation.mirror;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 19. */
public class MirrorEffect19 extends MirrorFilter {
    public MirrorEffect19() {
        // Count 1: no tiling.
        super(19, 1);
    }
}
