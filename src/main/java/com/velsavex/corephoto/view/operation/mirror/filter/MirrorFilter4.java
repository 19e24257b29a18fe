/*
 * Configures MirrorFilter with fold 34, thirty above the class number, count 1.
 */
package com.velsavex.corephoto.view.operation.mirror.filter;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 34. */
public class MirrorFilter4 extends MirrorFilter {
    public MirrorFilter4() {
        super(34, 1);
    }
}
