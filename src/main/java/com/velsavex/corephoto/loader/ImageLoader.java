/*
 * Finds a photo's file path in the media store by its id, decodes it at the fixed size given to
 * the constructor, and rotates it by the given degrees. loadImage checks the cache first and loads
 * only on a miss.
 */
package com.velsavex.corephoto.loader;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.provider.MediaStore;
import android.util.LruCache;
import android.widget.ImageView;

import com.velsavex.corephoto.util.BitmapLoader;

/**
 * Loads small thumbnails of media store photos into image views and keeps them in a memory cache
 * under their key. params are {kind, photo id, orientation in degrees}.
 */
public class ImageLoader {
    private final ContentResolver resolver;
    private final int size;
    /**
     * LruCache's default sizeOf counts each entry as one, so up to 100 bitmaps are kept whatever
     * their byte size.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<>(100);

    public ImageLoader(Context context, int size) {
        resolver = context.getContentResolver();
        this.size = size;
    }

    public void loadImage(String key, Object[] params, ImageView view) {
        Bitmap bitmap = cache.get(key);
        if (bitmap == null) {
            // Only params[1] and params[2] are read. A failed load is not cached, so the next call
            // retries it, and the view gets a null bitmap.
            bitmap = load((Long) params[1], (Integer) params[2]);
            if (bitmap != null) {
                cache.put(key, bitmap);
            }
        }
        view.setImageBitmap(bitmap);
    }

    private Bitmap load(long id, int orientation) {
        String path = null;
        // path stays null when no row matches the id.
        Cursor cursor = resolver.query(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id),
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        Bitmap bitmap = BitmapLoader.load(path, size, size);
        // For example, 90 degrees turns a 64x48 bitmap into 48x64, while zero keeps the decoded
        // bitmap without a copy.
        if (bitmap != null && orientation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }
}
