/*
 * Configures MirrorFilter with fold 32, thirty above the class number, count 1.
 */
package com.velsavex.corephoto.view.operation.mirror.filter;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 32. */
public class MirrorFilter2 extends MirrorFilter {
    public MirrorFilter2() {
        super(32, 1);
    }
}
