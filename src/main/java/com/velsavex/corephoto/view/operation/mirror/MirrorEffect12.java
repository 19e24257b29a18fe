/*
 * Mirrors by FOLDS entry LE: fold s above 0.5, then swap s, t where s<t.
 */
package com.velsavex.corephoto.view.operation.mirror;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 12. */
public class MirrorEffect12 extends MirrorFilter {
    public MirrorEffect12() {
        // Count 1: no tiling.
        super(12, 1);
    }
}
