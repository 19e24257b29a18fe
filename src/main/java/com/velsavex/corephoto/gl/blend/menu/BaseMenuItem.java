package com.velsavex.corephoto.gl.blend.menu;

/**
 * An entry of the editor's menu bar. getId and getType both return the id that onMenuClick
 * dispatches on.
 */
public abstract class BaseMenuItem {
    private final String name;
    private final String thumbPath;
    private final int id;

    protected BaseMenuItem(String name, String thumbPath, int id) {
        this.name = name;
        this.thumbPath = thumbPath;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return id;
    }
}
