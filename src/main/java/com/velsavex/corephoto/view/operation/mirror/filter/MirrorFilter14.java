/*
 * Configures MirrorFilter with fold 44, thirty above the class number, count 1.
 */
package com.velsavex.corephoto.view.operation.mirror.filter;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 44. */
public class MirrorFilter14 extends MirrorFilter {
    public MirrorFilter14() {
        super(44, 1);
    }
}
