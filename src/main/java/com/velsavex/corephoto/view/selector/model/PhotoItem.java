package com.velsavex.corephoto.view.selector.model;

/**
 * One photo of the media store; selectCount is how often the selector has marked it.
 */
public class PhotoItem {
    public long id;
    public int orientation;
    public String path;
    public int selectCount;

    public PhotoItem(long id, int orientation, String path) {
        this.id = id;
        this.orientation = orientation;
        this.path = path;
    }
}
