/*
 * Checks that a TextureSource thumbnail is its file decoded at a quarter of each side, cached
 * after the first load, and null for a missing file.
 */
package com.velsavex.corephoto;

import android.graphics.Bitmap;
import android.graphics.Color;



import com.velsavex.corephoto.blend.texture.TextureSource;
import com.velsavex.corephoto.util.BitmapLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class SharedUtilTest {

    @Test
    public void textureSourceLoadsItsFileAtAQuarterAndKeepsIt() throws Exception {
        // BitmapLoader needs an application context before any source can decode.
        BitmapLoader.init(RuntimeEnvironment.getApplication());
        File file = File.createTempFile("texture", ".png");
        // 64x32 pixels, so a quarter of each side is 16x8.
        Bitmap bitmap = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        TextureSource source = new TextureSource(file.getAbsolutePath());
        Bitmap loaded = source.getThumbnail();
        assertEquals(16, loaded.getWidth());
        assertEquals(8, loaded.getHeight());
        // The second call must return the same Bitmap object, not a new decode.
        assertSame(loaded, source.getThumbnail());
        assertNull(new TextureSource("missing/none.png").getThumbnail());
    }
}
