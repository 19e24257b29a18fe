/*
 * Configures MirrorFilter with fold 38, thirty above the class number, count 1.
 */
package com.velsavex.corephoto.view.operation.mirror.filter;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 38. */
public class MirrorFilter8 extends MirrorFilter {
    public MirrorFilter8() {
        super(38, 1);
    }
}
