package com.velsavex.corephoto.gl.blend.menu;

/**
 * A menu entry with a name, a thumbnail asset path and an id.
 */
public class MenuItem extends BaseMenuItem {
    public MenuItem(String name, String thumbPath, int id) {
        super(name, thumbPath, id);
    }
}
