/*
 * Tests the face and eyes camera screens on their real surfaces, with helpers the funny editor
 * test also uses. A screen is opened and its renderer callbacks are run by hand on a 60x80 view.
 * Then pick clicks a button, checks the size and checked row of the grid it opens, picks a row and
 * draws. Chosen rows are stored in preferences, so a second activity in the same test opens with
 * them drawn and checked, and the face row is shared by both cameras. The last test stores a
 * position equal to a list's size and shows which screens then fail to open.
 */
package com.velsavex.corephoto.view;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.velsavex.corephoto.blend.BlendSource;
import com.velsavex.corephoto.filter.gl.base.GlFilter;
import com.velsavex.corephoto.util.PrefHelper;
import com.velsavex.funnyface.EyesCameraActivity;
import com.velsavex.funnyface.FaceCameraActivity;
import com.velsavex.photolib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FaceCamerasTest {

    static Activity open(Class<? extends Activity> c) {
        // Builds the activity and runs it to resumed.
        return Robolectric.buildActivity(c).setup().get();
    }

    /** The screen's real surface, its renderer callbacks run as the GL thread runs them. */
    static EditorSurfaceView surface(Activity a) {
        EditorSurfaceView s = (EditorSurfaceView) ((ViewGroup) a.findViewById(R.id.surface_container)).getChildAt(0);
        s.onSurfaceCreated(null, null);
        // Idling between the created and changed callbacks lets work that onSurfaceCreated posted
        // to the main looper run first.
        shadowOf(Looper.getMainLooper()).idle();
        s.onSurfaceChanged(null, 60, 80);
        s.onDrawFrame(null);
        return s;
    }

    /** The click opens a grid of size items, marked at marked; item is picked and drawn. */
    static BlendSource pick(View click, EditorSurfaceView s, int size, int marked, int item) {
        click.performClick();
        // One second of main-looper time lets the grid open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        GridView grid = click.getRootView().findViewById(R.id.ops_grid);
        assertEquals(size, grid.getCount());
        // The checked row shows the stored pick; -1 means no row is checked.
        assertEquals(marked, grid.getCheckedItemPosition());
        grid.performItemClick(null, item, item);
        s.onDrawFrame(null);
        // Returns the picked row's source so a test can look for its shader code.
        return (BlendSource) grid.getItemAtPosition(item);
    }

    static Object field(Object o, Class<?> c, String name) throws Exception {
        // getDeclaredField finds only fields declared on c itself, so c names the class that
        // declares the field, which can be a superclass of o's class.
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** The face (or animal) is the filter's one texture, at unit 7. */
    static void assertFaceTexture(EditorSurfaceView s) throws Exception {
        // The map prints as one entry with key 7 and a number as its value, such as {7=3}.
        assertTrue(field(s.filter, GlFilter.class, "textureMap").toString().matches("\\{7=\\d+\\}"));
    }

    static boolean draws(EditorSurfaceView s, BlendSource source) {
        // True when the filter's fragment program contains the source's shader code.
        return s.filter.buildFragmentSource().contains(source.getShaderCode());
    }

    @Test
    public void faceCameraDrawsItsPicksKeepsThemAcrossRestartsAndCaptures() throws Exception {
        Activity a = open(FaceCameraActivity.class);
        EditorSurfaceView s = surface(a);
        assertFaceTexture(s);
        BlendSource blend = pick(a.findViewById(R.id.camera_random_btn), s, 9, 0, 8);
        assertTrue(draws(s, blend));
        pick(a.findViewById(R.id.camera_r1_btn), s, 29, 0, 4);

        a = open(FaceCameraActivity.class);
        s = surface(a);
        // The blend picked at row 8 is drawn again after reopening.
        assertTrue(draws(s, blend));
        assertFaceTexture(s);
        // Row 4, picked before the reopening, is now checked.
        pick(a.findViewById(R.id.camera_r1_btn), s, 29, 4, 4);

        a.findViewById(R.id.camera_capture_btn).performClick();
        s.onDrawFrame(null);
        File[] photos = new File(a.getFilesDir(), "photos").listFiles();
        // One capture writes one file into the photos folder, and that file decodes as an image.
        assertEquals(1, photos.length);
        assertNotNull(BitmapFactory.decodeFile(photos[0].getPath()));
    }

    @Test
    public void eyesCameraDrawsItsSplitKeepsItAndSharesTheFaceWithTheFaceCamera() throws Exception {
        Activity a = open(EyesCameraActivity.class);
        EditorSurfaceView s = surface(a);
        BlendSource split = pick(a.findViewById(R.id.camera_random_btn), s, 16, 0, 11);
        assertTrue(draws(s, split));
        assertFaceTexture(s);
        pick(a.findViewById(R.id.camera_r1_btn), s, 29, 0, 6);

        a = open(EyesCameraActivity.class);
        assertTrue(draws(surface(a), split));
        a = open(FaceCameraActivity.class);
        // Row 6, picked on the eyes camera, is checked on the face camera, so the face pick is
        // shared.
        pick(a.findViewById(R.id.camera_r1_btn), surface(a), 29, 6, 6);
    }

    @Test
    public void aStoredPositionOutOfRangeIsNotCheckedAndStopsTheCamerasThatReadIt() {
        PrefHelper.init(RuntimeEnvironment.getApplication());
        PrefHelper prefs = PrefHelper.getInstance();
        // Each stored value equals its list's size (9 blends, 16 splits, 29 faces), one past the
        // last row; for blends and splits, the screen that reads the value throws on opening while
        // the other screen still opens.
        prefs.putInt("PREF_BLEND_ID", 9);
        assertThrows(IndexOutOfBoundsException.class, () -> open(FaceCameraActivity.class));
        open(EyesCameraActivity.class);
        prefs.putInt("PREF_BLEND_ID", 0);
        prefs.putInt("PREF_SPLIT_ID", 16);
        assertThrows(IndexOutOfBoundsException.class, () -> open(EyesCameraActivity.class));
        open(FaceCameraActivity.class);
        prefs.putInt("PREF_FACE_ID", 29);
        assertThrows(IndexOutOfBoundsException.class, () -> open(FaceCameraActivity.class));
    }
}
