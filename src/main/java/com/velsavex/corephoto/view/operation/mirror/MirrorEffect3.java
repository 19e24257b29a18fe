/*
 * Configures the shared MirrorFilter with fold 3 and a count of 1.
 */
package com.velsavex.corephoto.view.operation.mirror;

import com.velsavex.corephoto.mirror.MirrorFilter;

/** Mirror fold 3. */
public class MirrorEffect3 extends MirrorFilter {
    public MirrorEffect3() {
        super(3, 1);
    }
}
