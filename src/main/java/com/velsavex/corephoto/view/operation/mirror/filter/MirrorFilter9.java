/*
 * Configures MirrorFilter with fold 39, thirty above the class number, count 1.
 */
package com.velsavex.corephoto.view.operation.mirror.filter;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 39. */
public class MirrorFilter9 extends MirrorFilter {
    public MirrorFilter9() {
        super(39, 1);
    }
}
