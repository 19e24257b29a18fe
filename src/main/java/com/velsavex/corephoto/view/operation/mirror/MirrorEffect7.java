package com.velsavex.corephoto.view.operation.mirror;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 7. */
public class MirrorEffect7 extends MirrorFilter {
    public MirrorEffect7() {
        super(7, 1);
    }

    /** count repeats the mirror count x count times. */
    public MirrorEffect7(int count) {
        super(7, count);
    }
}
