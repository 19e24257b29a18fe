package com.velsavex.corephoto.helper;

import com.velsavex.corephoto.gl.blend.menu.MenuItem;
import com.velsavex.corephoto.host.EditorHost;
import com.velsavex.photolib.R;

/**
 * The blender editor with frames: its menus add the frame grid.
 */
public class BaseBlenderFEditorHelper extends BaseBlenderEditorHelper {
    public BaseBlenderFEditorHelper(EditorHost host) {
        super(host);
    }

    @Override
    protected void loadMenus() {
        super.loadMenus();
        menus.add(new MenuItem(activity.getString(R.string.editor_frame), "thumbs/menus/menu_frame.png", OP_TYPE_FRAME));
    }
}
