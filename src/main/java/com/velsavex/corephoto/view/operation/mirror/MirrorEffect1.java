/*
 * Mirrors by FOLDS entry L: where s>0.5, s becomes 1.0-s.
 */
package com.velsavex.corephoto.view.operation.mirror;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 1. */
public class MirrorEffect1 extends MirrorFilter {
    public MirrorEffect1() {
        // Count 1: s and t are not tiled.
        super(1, 1);
    }
}
