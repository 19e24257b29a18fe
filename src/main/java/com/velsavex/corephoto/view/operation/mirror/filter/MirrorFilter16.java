/*
 * Configures MirrorFilter with fold 46, thirty above the class number, count 1.
 */
package com.velsavex.corephoto.view.operation.mirror.filter;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 46. */
public class MirrorFilter16 extends MirrorFilter {
    public MirrorFilter16() {
        super(46, 1);
    }
}
