package com.velsavex.corephoto.view.operation.mirror;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 5. */
public class MirrorEffect5 extends MirrorFilter {
    public MirrorEffect5() {
        super(5, 1);
    }

    /** count repeats the mirror count x count times. */
    public MirrorEffect5(int count) {
        super(5, count);
    }
}
