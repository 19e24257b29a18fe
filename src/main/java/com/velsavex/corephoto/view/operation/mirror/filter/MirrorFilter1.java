/*
 * Configures MirrorFilter with fold 31, thirty above the class number, count 1.
 */
package com.velsavex.corephoto.view.operation.mirror.filter;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 31. */
public class MirrorFilter1 extends MirrorFilter {
    public MirrorFilter1() {
        super(31, 1);
    }
}
