/*
 * Robolectric tests for the square and filters screens of photolib. Each test runs through a small
 * activity subclass that only chooses a helper. The editor test first reads frame heights with and
 * without the ratio extra and checks the square helper's menu ids. It then saves and decodes the
 * written picture, picks a grid effect and resets it, watching the generated shader text. The
 * camera test picks an effect from its grid and checks the gallery intent. GL setup, clicks and
 * shader reads come from the shared static helpers of MirrorShapeEditorTest.
 */
package com.velsavex.corephoto.view;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.GridView;

import com.velsavex.corephoto.gl.blend.menu.BaseMenuItem;
import com.velsavex.photolib.GalleryActivity;
import com.velsavex.photolib.R;
import com.velsavex.photolib.base.BaseCameraActivity;
import com.velsavex.photolib.base.BaseEditorActivity;
import com.velsavex.photolib.helper.FiltersCameraHelper;
import com.velsavex.photolib.helper.FiltersEditorHelper;
import com.velsavex.photolib.helper.SquareEditorHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.velsavex.corephoto.view.MirrorShapeEditorTest.click;
import static com.velsavex.corephoto.view.MirrorShapeEditorTest.idle;
import static com.velsavex.corephoto.view.MirrorShapeEditorTest.shader;
import static com.velsavex.corephoto.view.MirrorShapeEditorTest.startGl;
import static com.velsavex.corephoto.view.RecordingSurface.photoIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RatioFiltersTest {

    /**
     * Editor host wired to SquareEditorHelper; the helper goes into both baseHelper and helper, so
     * either field reaches it.
     */
    public static class SquareEditor extends BaseEditorActivity {
        @Override
        protected void initHelper() {
            baseHelper = helper = new SquareEditorHelper(this);
        }
    }

    /**
     * Same wiring as SquareEditor, with FiltersEditorHelper.
     */
    public static class FiltersEditor extends BaseEditorActivity {
        @Override
        protected void initHelper() {
            baseHelper = helper = new FiltersEditorHelper(this);
        }
    }

    /**
     * Camera host for FiltersCameraHelper, set up the same way.
     */
    public static class FiltersCamera extends BaseCameraActivity {
        @Override
        protected void initHelper() {
            baseHelper = helper = new FiltersCameraHelper(this);
        }
    }

    /**
     * Builds and sets up the activity, readies GL on its surface through startGl and returns the
     * height of that surface's frame rectangle.
     */
    private static float frameHeight(Class<? extends BaseEditorActivity> c, Intent intent) {
        return startGl(Robolectric.buildActivity(c, intent).setup().get()).frameRect.height();
    }

    @Test
    public void ratiosComeFromTheIntentOrDefaultAndResetGoesBackToTheFirstEffect() throws Exception {
        // The ratio extra is a float; 1f is expected to give a square frame.
        Intent square = photoIntent().putExtra("INTENT_EDITOR_RATIO", 1f);
        // With ratio 1 both editors give a 320-high frame. With no ratio extra they fall back to
        // different heights: 180 for the square editor and 160 for the filters editor.
        assertEquals(320, frameHeight(SquareEditor.class, square), 0);
        assertEquals(180, frameHeight(SquareEditor.class, photoIntent()), 0);
        assertEquals(320, frameHeight(FiltersEditor.class, square), 0);
        assertEquals(160, frameHeight(FiltersEditor.class, photoIntent()), 0);

        SquareEditor a = Robolectric.buildActivity(SquareEditor.class, square).setup().get();
        EditorSurfaceView s = startGl(a);
        List<Integer> ids = new ArrayList<>();
        // The menu list is private to the helper, so it is read by reflection, in menu bar order.
        for (BaseMenuItem menu : ReflectionHelpers.<List<BaseMenuItem>>getField(ReflectionHelpers.getField(a, "helper"), "menus")) {
            ids.add(menu.getId());
        }
        // effect, sticker, text, more edit, random
        assertEquals(Arrays.asList(1, 10, 5, 13, 11), ids);
        // the saved picture is the ratio's square, not the 2:1 photo in it
        shadowOf(a).setCallingActivity(new ComponentName(a, "caller"));
        // With a calling activity set, saving is expected to end in a result intent, and the first
        // path in it is decoded below.
        a.findViewById(R.id.action_save).performClick();
        // The test draws one frame and idles the main looper before reading the result; the saved
        // file is only expected after both.
        s.onDrawFrame(null);
        idle();
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(a).getResultIntent().getStringArrayListExtra("INTENT_IMAGE_PATHS").get(0));
        assertEquals(320, saved.getWidth());
        assertEquals(320, saved.getHeight());
        ((ViewGroup) a.findViewById(R.id.menu_bar)).getChildAt(0).performClick();
        idle();
        ((GridView) a.findViewById(R.id.ops_grid)).performItemClick(null, 3, 3);
        // Item 3 of the first menu's grid puts "return 1.0-c;" into the shader. Reset must drop it
        // and leave the plain "return c;" body.
        assertTrue(shader(s).contains("return 1.0-c;"));
        a.findViewById(R.id.action_reset).performClick();
        assertFalse(shader(s).contains("return 1.0-c;"));
        assertTrue(shader(s).contains("return c;"));
    }

    @Test
    public void filtersCameraChangesTheEffectAndOpensTheGallery() {
        // Built without an intent, so the camera starts with no photo paths.
        FiltersCamera a = Robolectric.buildActivity(FiltersCamera.class).setup().get();
        EditorSurfaceView s = startGl(a);
        // click opens the grid of the given button and hands that grid back; position 2 is then
        // picked.
        click(a, R.id.camera_r1_btn).performItemClick(null, 2, 2);
        assertTrue(shader(s).contains("return min(vec3(dot(c, vec3(0.393"));

        a.findViewById(R.id.action_gallery).performClick();
        Intent gallery = shadowOf(a).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // The gallery is pointed at the "photos" folder inside the app's files directory.
        assertEquals(new File(a.getFilesDir(), "photos").getPath(), gallery.getStringExtra("INTENT_OUT_PATH"));
    }
}
