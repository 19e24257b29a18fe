/*
 * Configures MirrorFilter with fold 35, thirty above the class number, count 1.
 */
package com.velsavex.corephoto.view.operation.mirror.filter;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 35. */
public class MirrorFilter5 extends MirrorFilter {
    public MirrorFilter5() {
        super(35, 1);
    }
}
