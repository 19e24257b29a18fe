/*
 * Configures MirrorFilter with fold 33, thirty above the class number, count 1.
 */
package com.velsavex.corephoto.view.operation.mirror.filter;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 33. */
public class MirrorFilter3 extends MirrorFilter {
    public MirrorFilter3() {
        super(33, 1);
    }
}
