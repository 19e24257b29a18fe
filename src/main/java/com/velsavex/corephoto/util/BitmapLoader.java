package com.velsavex.corephoto.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads bitmaps from a file path or, for a relative path, from the app's assets. init must run
 * before the first load; the hosts do it in onCreate.
 */
public class BitmapLoader {
    private static BitmapLoader instance;
    private final Context context;

    private BitmapLoader(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        instance = new BitmapLoader(context.getApplicationContext());
    }

    public static BitmapLoader getInstance() {
        return instance;
    }

    public Bitmap loadBitmap(String path) {
        return loadBitmap(path, 1);
    }

    public Bitmap loadBitmap(String path, int sampleSize) {
        return decodeBitmap(path, sampleSize);
    }

    /**
     * Decodes every sampleSize-th pixel; null when the path is null or cannot be read.
     */
    public static Bitmap decodeBitmap(String path, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return decode(path, options);
    }

    /**
     * Decodes at the largest power-of-two sample size that keeps both sides at or above the given
     * size.
     */
    public static Bitmap load(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        return decodeBitmap(path, sample);
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) {
        if (path == null) {
            return null;
        }
        if (path.startsWith("/")) {
            return BitmapFactory.decodeFile(path, options);
        }
        try (InputStream in = instance.context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
