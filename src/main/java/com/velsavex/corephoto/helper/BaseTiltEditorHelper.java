package com.velsavex.corephoto.helper;

import com.velsavex.corephoto.gl.blend.menu.MenuItem;
import com.velsavex.corephoto.host.EditorHost;
import com.velsavex.photolib.R;
import com.velsavex.photolib.helper.base.BaseEditorHelper;

import java.util.ArrayList;

/**
 * Editor in the surface's tilt mode: the band through the touched point stays sharp and the rest
 * is blurred; the tilt menu's slider sets the blur value.
 */
public class BaseTiltEditorHelper extends BaseEditorHelper {
    public BaseTiltEditorHelper(EditorHost host) {
        super(host);
    }

    @Override
    protected void loadMenus() {
        if (menus == null) {
            menus = new ArrayList<>();
            menus.add(new MenuItem(activity.getString(R.string.editor_tilt), "thumbs/menus/menu_tilt.png", OP_TYPE_TILT));
            menus.add(new MenuItem(activity.getString(R.string.editor_common_effect), "thumbs/menus/menu_effect.png", OP_TYPE_EFFECT));
            menus.add(new MenuItem(activity.getString(R.string.editor_frame), "thumbs/menus/menu_frame.png", OP_TYPE_FRAME));
        }
    }

    @Override
    public void onSurfaceCreated() {
        super.onSurfaceCreated();
        mSurfaceView.setTiltEnabled(true);
    }
}
