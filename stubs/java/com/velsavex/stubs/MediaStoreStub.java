/*
 * Rows are built from the file list gathered once in register, so files added to the folder later
 * never appear.
 */
package com.velsavex.stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stands in for the host's media store (authority "media") under Robolectric: answers
 * MediaStore.Images queries, for all photos or for one id, from the image files under a folder.
 * A photo's id is its 1-based place in that list, its bucket the name of its folder, its
 * orientation 0.
 */
public class MediaStoreStub extends ContentProvider {
    private final List<File> files = new ArrayList<>();

    public static void register(File folder) {
        MediaStoreStub stub = new MediaStoreStub();
        stub.collect(folder);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, stub);
    }

    private void collect(File folder) {
        File[] list = folder.listFiles();
        if (list == null) {
            return;
        }
        Arrays.sort(list);
        for (File file : list) {
            if (file.isDirectory()) {
                collect(file);
            } else if (file.getName().toLowerCase().matches(".*\\.(jpe?g|png)")) {
                files.add(file);
            }
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        String last = uri.getLastPathSegment();
        for (int i = 0; i < files.size(); i++) {
            long id = i + 1;
            // Selection, its arguments and sortOrder are ignored here, unlike the real media
            // provider, which filters and orders by them.
            if (last.matches("\\d+") && Long.parseLong(last) != id) {
                continue;
            }
            MatrixCursor.RowBuilder row = cursor.newRow();
            for (String column : projection) {
                if (column.equals(MediaStore.Images.Media._ID)) {
                    row.add(id);
                } else if (column.equals(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)) {
                    row.add(files.get(i).getParentFile().getName());
                } else if (column.equals(MediaStore.Images.Media.ORIENTATION)) {
                    // Always 0 here, whereas the real media store reports each photo's rotation in
                    // degrees.
                    row.add(0);
                } else {
                    row.add(column.equals(MediaStore.Images.Media.DATA) ? files.get(i).getAbsolutePath() : null);
                }
            }
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
