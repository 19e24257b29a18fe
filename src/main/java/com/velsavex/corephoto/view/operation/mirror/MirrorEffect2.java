/*
 * Mirrors by FOLDS entry R: where s<0.5, s becomes 1.0-s.
 */
package com.velsavex.corephoto.view.operation.mirror;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 2. */
public class MirrorEffect2 extends MirrorFilter {
    public MirrorEffect2() {
        // Count 1: s and t are not tiled.
        super(2, 1);
    }
}
