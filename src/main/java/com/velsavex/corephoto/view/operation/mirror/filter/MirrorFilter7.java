/*
 * Configures MirrorFilter with fold 37, thirty above the class number, count 1.
 */
package com.velsavex.corephoto.view.operation.mirror.filter;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 37. */
public class MirrorFilter7 extends MirrorFilter {
    public MirrorFilter7() {
        super(37, 1);
    }
}
