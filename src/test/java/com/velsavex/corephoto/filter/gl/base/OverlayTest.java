/*
 * Robolectric tests of overlay placement: covering a rect, layout shrinking, touch drag, pinch and
 * turn, and the animated zoom toggle. The sized helper sets a 1080x1920 output, whose centre
 * 540,960 is where translate 0,0 sits, plus an image size, and every test starts from it.
 */
package com.velsavex.corephoto.filter.gl.base;

import android.graphics.RectF;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.Looper;
import android.view.MotionEvent;

import com.velsavex.corephoto.overlay.effect.AnimatedFitOverlay;
import com.velsavex.corephoto.overlay.shape.FrameOverlay;
import com.velsavex.corephoto.overlay.shape.RectOverlay;
import com.velsavex.corephoto.util.BitmapLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OverlayTest {

    private static <T extends GlFilter> T sized(T overlay, float imageWidth, float imageHeight) {
        // The loader is initialised here so each test gets it without a setup method.
        BitmapLoader.init(RuntimeEnvironment.getApplication());
        overlay.setOutputSize(1080, 1920);
        overlay.setTextureWidth(imageWidth);
        overlay.setTextureHeight(imageHeight);
        return overlay;
    }

    @Test
    public void rectOverlayCoversItsRectAndKeepsItCovered() {
        RectOverlay rect = sized(new RectOverlay(RuntimeEnvironment.getApplication(), "", 0), 800, 400);
        rect.fitToRect(new RectF(540, 960, 940, 1260));
        // The 800x400 image must cover a 400x300 rect: max(400/800, 300/400) gives 0.75, and the
        // rect centre x 740 minus the output centre 540 gives 200.
        assertEquals(0.75f, rect.scaleX, 1e-6);
        assertEquals(200, rect.translateX, 1e-6);
        // the pan is held within 100 px of the anchor, and the scale at the covering one
        ((GlFilter) rect).constrainTouch(500, 150, 0.5f, 0.5f, 0, GlFilter.TOUCH_DRAG);
        // The scaled image is 600 px wide over a 400 px rect, leaving (600-400)/2 = 100 px each
        // way, so a 500 px drag stops at 200 + 100; its 300 px height equals the rect's, so y
        // stays at 150.
        assertEquals(300, rect.translateX, 1e-6);
        assertEquals(150, rect.translateY, 1e-6);
        assertEquals(0.75f, rect.scaleX, 1e-6);
        // panned to its limit, then fit to a 400x200 rect: the image just covers it, so no pan is left
        rect.fitToRect(new RectF(540, 960, 940, 1160));
        // At the new rect both ratios are 0.5, the 400x200 image fits exactly, and x returns to
        // the 200 anchor.
        assertEquals(0.5f, rect.scaleX, 1e-6);
        assertEquals(200, rect.translateX, 1e-6);
    }

    @Test
    public void frameOverlayShrinksToItsLayoutOnce() {
        FrameOverlay frame = sized(new FrameOverlay(RuntimeEnvironment.getApplication(), "", 0), 2000, 1000);
        frame.setLayout(4);
        frame.setPosition(2);
        ((GlFilter) frame).computeLayout();
        // With layout 4 and position 2, the 2000x1000 image scales to 0.27 and moves to 270, -480,
        // a quarter of the output width and of its height.
        assertEquals(0.27f, frame.scaleX, 1e-6);
        assertEquals(270, frame.translateX, 1e-3);
        assertEquals(-480, frame.translateY, 1e-3);
        frame.setLayout(1);
        ((GlFilter) frame).computeLayout();
        // Switching to layout 1 afterwards leaves the scale at 0.27.
        assertEquals(0.27f, frame.scaleX, 1e-6);

        FrameOverlay small = sized(new FrameOverlay(RuntimeEnvironment.getApplication(), "", 0), 300, 200);
        small.setLayout(4);
        ((GlFilter) small).computeLayout();
        // A 300x200 image under the same layout keeps scale 1.
        assertEquals(1, small.scaleX, 0);
    }

    private static MotionEvent touch(int action, float... xy) {
        // xy holds x,y pairs, one per pointer; pointer ids run 0 to n-1 in that order.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, n, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void touchMovesPinchesAndTurnsAnOverlay() {
        OverlayBase sticker = sized(new OverlayBase(), 360, 180);
        sticker.computeLayout();
        // The 360x180 sticker is shown at scale 1, so its half width of 180 puts the right edge at
        // 720: 710 is inside, 730 is not.
        assertEquals(1, sticker.scaleX, 1e-6);
        assertTrue(sticker.contains(540 + 170, 960));
        assertFalse(sticker.contains(540 + 190, 960));

        sticker.onTouch(touch(MotionEvent.ACTION_DOWN, 540, 960));
        sticker.onTouch(touch(MotionEvent.ACTION_MOVE, 640, 900));
        // A move from 540,960 to 640,900 shifts the sticker by the same 100 and -60 screen pixels.
        assertEquals(100, sticker.translateX, 1e-6);
        assertEquals(-60, sticker.translateY, 1e-6);
        // the bitmap's top-left (texture 0,0 at the quad's -1,1) is the sticker's top-left on screen
        float[] corner = new float[4];
        // The quad's top-left is mapped to clip space, where y points up and each axis spans half
        // the output size.
        Matrix.multiplyMV(corner, 0, sticker.mvpMatrix, 0, new float[]{-1, 1, 0, 1}, 0);
        // x is the centre offset 100 minus half the width 180, over half the output width 540.
        assertEquals((100 - 180) / 540f, corner[0], 1e-5);
        // y is the flipped offset 60 plus half the height 90, over half the output height 960.
        assertEquals((60 + 90) / 960f, corner[1], 1e-5);

        // The second pointer is 100 px to the right of the first.
        sticker.onTouch(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 540, 960, 640, 960));
        sticker.onTouch(touch(MotionEvent.ACTION_MOVE, 540, 960, 540, 1160));
        // The move puts it 200 px straight below: distance 100 to 200 doubles the scale, and
        // horizontal to vertical turns by pi/2.
        assertEquals(2, sticker.scaleX, 1e-5);
        assertEquals(Math.PI / 2, sticker.rotation, 1e-5);

        sticker.setRotateEnabled(false);
        sticker.onTouch(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 540, 960, 640, 960));
        sticker.onTouch(touch(MotionEvent.ACTION_MOVE, 540, 960, 740, 960));
        // With rotation off, the second pointer again goes from 100 to 200 px away, which doubles
        // the scale to 4 while the angle stays.
        assertEquals(4, sticker.scaleX, 1e-5);
        assertEquals(Math.PI / 2, sticker.rotation, 1e-5);
    }

    @Test
    public void zoomToggleGoesToOneAndAHalfAndBack() {
        AnimatedFitOverlay fit = sized(new AnimatedFitOverlay("", 0), 800, 400);
        fit.fitToRect(new RectF(540, 960, 940, 1260));
        GLSurfaceView view = new GLSurfaceView(RuntimeEnvironment.getApplication());
        // An empty renderer is enough; only the overlay's fields are checked.
        view.setRenderer(new GLSurfaceView.Renderer() {
            public void onSurfaceCreated(javax.microedition.khronos.opengles.GL10 gl, javax.microedition.khronos.egl.EGLConfig c) {
            }

            public void onSurfaceChanged(javax.microedition.khronos.opengles.GL10 gl, int w, int h) {
            }

            public void onDrawFrame(javax.microedition.khronos.opengles.GL10 gl) {
            }
        });
        // The pan is moved off the 200 anchor to see which toggle keeps it.
        fit.translateX = 250;
        fit.toggleZoom(view);
        // 400 ms of main-looper time lets the zoom animation run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Zooming in gives 1.5 times the covering scale, 0.75 x 1.5 = 1.125, and keeps the pan at
        // 250.
        assertEquals(1.125f, fit.scaleX, 1e-5);
        assertEquals(250, fit.translateX, 1e-3);
        fit.toggleZoom(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(0.75f, fit.scaleX, 1e-5);
        // Zooming out returns to the covering 0.75 and resets the pan to the 200 anchor.
        assertEquals(200, fit.translateX, 1e-3);
    }
}
