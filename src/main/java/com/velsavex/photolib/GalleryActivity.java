/*
 * Lists the image files of one folder in a three-column grid of square thumbnails. onCreate fills
 * the photos list once, and the list backs both the grid adapter and the click handler, so a grid
 * position indexes the same file in both.
 */
package com.velsavex.photolib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.velsavex.corephoto.util.BitmapLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows the photos saved in the folder given as the extra "INTENT_OUT_PATH"; a click opens one
 * in a viewer.
 */
public class GalleryActivity extends Activity implements AdapterView.OnItemClickListener {
    private static final int COLUMNS = 3;
    private final List<File> photos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        // listFiles returns null when the path is not a readable directory, and then the grid is
        // simply empty.
        File[] files = new File(getIntent().getStringExtra("INTENT_OUT_PATH")).listFiles();
        if (files != null) {
            // Sorting by path gives a stable, name-ordered grid regardless of the file system's
            // listing order.
            Arrays.sort(files);
            for (File file : files) {
                // The name is lowercased first, so "IMG.JPEG" passes as "img.jpeg"; matches needs
                // the whole name to fit, so "a.png.bak" is skipped.
                if (file.getName().toLowerCase().matches(".*\\.(jpe?g|png)")) {
                    photos.add(file);
                }
            }
        }
        // Each cell is a square of a third of the screen width, e.g. 1080 px wide gives 360 px
        // cells; the bitmaps are decoded at this size too.
        final int size = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        GridView grid = findViewById(R.id.gallery_grid);
        grid.setNumColumns(COLUMNS);
        // The layout resource id 0 is never used because getView builds the views itself.
        grid.setAdapter(new ArrayAdapter<File>(this, 0, photos) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled view keeps its old bitmap until the next line replaces it.
                ImageView view = convertView != null ? (ImageView) convertView : new ImageView(getContext());
                view.setLayoutParams(new GridView.LayoutParams(size, size));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The bitmap is decoded again on every getView call, nothing is cached here.
                view.setImageBitmap(BitmapLoader.load(getItem(position).getAbsolutePath(), size, size));
                return view;
            }
        });
        grid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(photos.get(position)), "image/*");
        startActivity(intent);
    }
}
