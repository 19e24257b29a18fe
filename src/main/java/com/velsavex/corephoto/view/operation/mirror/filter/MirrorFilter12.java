/*
 * Configures MirrorFilter with fold 42, thirty above the class number, count 1.
 */
package com.velsavex.corephoto.view.operation.mirror.filter;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 42. */
public class MirrorFilter12 extends MirrorFilter {
    public MirrorFilter12() {
        super(42, 1);
    }
}
