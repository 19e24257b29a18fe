/*
 * Builds albums from the media store and shows them through one SelectorAdapter that switches
 * between album rows and photo cells. loadAlbums must fill the albums list before the adapter is
 * created over it. onClick changes the adapter's selected album or returns a photo, and
 * onBackPressed asks the adapter whether to leave.
 */
package com.velsavex.photolib;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velsavex.corephoto.loader.ImageLoader;
import com.velsavex.corephoto.view.selector.SelectorAdapter;
import com.velsavex.corephoto.view.selector.model.Album;
import com.velsavex.corephoto.view.selector.model.PhotoItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the albums of the media store, then the photos of the clicked album. A clicked photo is
 * marked and its path returned as the result extra "INTENT_IMAGE_PATHS"; back goes from the
 * photos to the album list.
 */
public class PhotoSelectorActivity extends Activity implements View.OnClickListener {
    private static final int COLUMNS = 3;
    private final List<Album> albums = new ArrayList<>();
    private SelectorAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_selector);
        loadAlbums();
        // A third of the screen width, shared by the image loader, the adapter and the grid
        // columns.
        int itemSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        adapter = new SelectorAdapter(new ImageLoader(this, itemSize), this, this, albums, itemSize);
        GridLayoutManager layout = new GridLayoutManager(this, COLUMNS);
        layout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // An album row takes the whole width; photos share it.
                return adapter.getSelectedAlbum() == -1 ? COLUMNS : 1;
            }
        });
        RecyclerView list = findViewById(R.id.selector_list);
        list.setLayoutManager(layout);
        list.setAdapter(adapter);
    }

    /**
     * Groups every external image into albums by bucket display name.
     */
    private void loadAlbums() {
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.ORIENTATION, MediaStore.Images.Media.DATA};
        // No selection or sort order is given, so photo order within an album is whatever the
        // provider returns.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, null);
        // A null cursor leaves albums empty, and the selector shows nothing.
        if (cursor == null) {
            return;
        }
        // LinkedHashMap keeps albums in the order their first photo appeared; a null bucket name
        // is a valid key and makes an album named null.
        Map<String, Album> byName = new LinkedHashMap<>();
        while (cursor.moveToNext()) {
            // Column indexes follow the projection: 0 id, 1 bucket name, 2 orientation, 3 file
            // path.
            Album album = byName.get(cursor.getString(1));
            if (album == null) {
                album = new Album(cursor.getString(1));
                byName.put(album.name, album);
            }
            album.photos.add(new PhotoItem(cursor.getLong(0), cursor.getInt(2), cursor.getString(3)));
        }
        // The albums are copied out only after the cursor is fully read and closed.
        cursor.close();
        albums.addAll(byName.values());
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        if (tag instanceof Album) {
            // indexOf matches the tag against the albums list, so the tag must be an element of
            // that list, or -1 is selected.
            adapter.setSelectedAlbum(albums.indexOf(tag));
            adapter.notifyDataSetChanged();
        } else if (tag instanceof PhotoItem) {
            PhotoItem photo = (PhotoItem) tag;
            // The mark is counted and redrawn even though the activity finishes right after.
            photo.selectCount++;
            adapter.notifyDataSetChanged();
            ArrayList<String> paths = new ArrayList<>();
            paths.add(photo.path);
            // The result always carries exactly one path, in the list form HomeBaseActivity passes
            // on under the same key.
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("INTENT_IMAGE_PATHS", paths));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when resetSelection returns true; otherwise the back press is
        // consumed by the adapter.
        if (adapter.resetSelection()) {
            super.onBackPressed();
        }
    }
}
