/*
 * Configures MirrorFilter with fold 43, thirty above the class number, count 1.
 */
package com.velsavex.corephoto.view.operation.mirror.filter;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 43. */
public class MirrorFilter13 extends MirrorFilter {
    public MirrorFilter13() {
        super(43, 1);
    }
}
