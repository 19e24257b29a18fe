/*
 * Configures MirrorFilter with fold 47, thirty above the class number, count 1.
 */
package com.velsavex.corephoto.view.operation.mirror.filter;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 47. */
public class MirrorFilter17 extends MirrorFilter {
    public MirrorFilter17() {
        super(47, 1);
    }
}
