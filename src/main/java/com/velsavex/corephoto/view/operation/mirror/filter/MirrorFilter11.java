/*
 * Configures MirrorFilter with fold 41, thirty above the class number, count 1.
 */
package com.velsavex.corephoto.view.operation.mirror.filter;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 41. */
public class MirrorFilter11 extends MirrorFilter {
    public MirrorFilter11() {
        super(41, 1);
    }
}
