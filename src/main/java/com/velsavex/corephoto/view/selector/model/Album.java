package com.velsavex.corephoto.view.selector.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One album (media store bucket): its name and its photos.
 */
public class Album {
    public String name;
    public final List<PhotoItem> photos = new ArrayList<>();

    public Album(String name) {
        this.name = name;
    }

    public int getPhotoCount() {
        return photos.size();
    }

    public PhotoItem getPhoto(int index) {
        return photos.get(index);
    }
}
