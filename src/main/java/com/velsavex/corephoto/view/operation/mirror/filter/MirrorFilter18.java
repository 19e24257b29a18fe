/*
 * Configures MirrorFilter with fold 48, thirty above the class number, count 1.
 */
package com.velsavex.corephoto.view.operation.mirror.filter;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 48. */
public class MirrorFilter18 extends MirrorFilter {
    public MirrorFilter18() {
        super(48, 1);
    }
}
