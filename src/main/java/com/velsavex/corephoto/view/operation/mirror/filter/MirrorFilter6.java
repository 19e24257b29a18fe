/*
 * Configures MirrorFilter with fold 36, thirty above the class number, count 1.
 */
package com.velsavex.corephoto.view.operation.mirror.filter;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 36. */
public class MirrorFilter6 extends MirrorFilter {
    public MirrorFilter6() {
        super(36, 1);
    }
}
