/*
 * Replaces its texture with a blurred copy of its image, loaded at half the view size, whenever
 * the view size changes. The blur uses the quality set beforehand, which defaults to 30.
 */
package com.velsavex.corephoto.overlay.effect;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.velsavex.corephoto.filter.gl.Marker;
import com.velsavex.corephoto.filter.gl.base.GlTextureFilter;
import com.velsavex.corephoto.gl.TextureLoader;
import com.velsavex.corephoto.util.BitmapBlur;
import com.velsavex.corephoto.util.BitmapLoader;

public class BitmapOverlay extends GlTextureFilter implements Marker {
    /**
     * Passed to BitmapBlur.blur; a new value takes effect only at the next onSizeChanged.
     */
    private int quality = 30;

    public BitmapOverlay(String imagePath, int resType) {
        super(imagePath, resType);
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    @Override
    public void onSizeChanged(int width, int height) {
        String resPath = getImagePath();
        if (resPath != null && !"".equals(resPath)) {
            // loaded at half the view size, then blurred
            Bitmap bitmap = BitmapLoader.load(resPath, width / 2, height / 2);
            // If the path is null or empty or the load fails, the previous textureId is kept and
            // only the texture slots below are refreshed.
            if (bitmap != null) {
                BitmapBlur.blur(bitmap, quality, true);
                // Texture and view size become the decoded bitmap's size rather than the width and
                // height passed in.
                setTextureWidth(bitmap.getWidth());
                setTextureHeight(bitmap.getHeight());
                setViewWidth(bitmap.getWidth());
                setViewHeight(bitmap.getHeight());
                // The old texture is deleted before the new one is uploaded. The local bitmap is
                // recycled right after the upload because nothing keeps it afterwards.
                GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
                textureId = TextureLoader.loadTexture2(bitmap);
                bitmap.recycle();
            }

        }
        textureIds[0] = textureId;
        // Slot 1's texture is deleted and a new name generated on every size change.
        GLES20.glDeleteTextures(1, textureIds, 1);
        GLES20.glGenTextures(1, textureIds, 1);
        needsUpdate = false;
    }

    public int getQuality() {
        return quality;
    }
}
