/*
 * Configures MirrorFilter with fold 45, thirty above the class number, count 1.
 */
package com.velsavex.corephoto.view.operation.mirror.filter;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 45. */
public class MirrorFilter15 extends MirrorFilter {
    public MirrorFilter15() {
        super(45, 1);
    }
}
