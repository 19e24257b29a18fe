/*
 * Configures MirrorFilter with fold 40, thirty above the class number, count 1.
 */
package com.velsavex.corephoto.view.operation.mirror.filter;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 40. */
public class MirrorFilter10 extends MirrorFilter {
    public MirrorFilter10() {
        super(40, 1);
    }
}
