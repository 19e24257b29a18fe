/*
 * Runs each photolib camera and editor helper inside the example host screens, which create the
 * helper named in the intent. open builds a host on two fresh photos, drives the surface's GL
 * callbacks at 80x40 and draws one frame. Later steps pick from grids, redraw and read the
 * surface's private operation array by reflection. The tests check the settings code and gallery
 * folder each helper opens with, that random keeps a switched-off part, and what source, texture
 * or filter value a pick or touch gives. Fields a and s hold the latest host and its surface, so
 * every step after open acts on that pair.
 */
package com.velsavex.photolib.helper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;

import com.velsavex.corephoto.RandomOps;
import com.velsavex.corephoto.blend.BlendSource;
import com.velsavex.corephoto.filter.gl.MaskedBlurFilter;
import com.velsavex.corephoto.view.EditorSurfaceView;
import com.velsavex.photolib.GalleryActivity;
import com.velsavex.photolib.R;
import com.velsavex.photolib.SettingsActivity;
import com.velsavex.stubs.ExampleCamera;
import com.velsavex.stubs.ExampleEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotolibHelpersTest {
    /**
     * Replaced by each open call; earlier hosts are not closed.
     */
    private Activity a;
    private EditorSurfaceView s;

    /**
     * Opens the helper on the example screen of its host, on two photos (40x20, 20x20), readies GL
     * at 80x40 and draws a frame.
     */
    private void open(Class<? extends Activity> host, Class<?> helper) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        // One 40x20 and one 20x20 photo, both written as real PNG files.
        for (int w : new int[]{40, 20}) {
            File file = File.createTempFile("photo", ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(w, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getPath());
        }
        Intent intent = new Intent().putExtra("INTENT_HELPER_CLASS", helper.getName());
        a = Robolectric.buildActivity(host, intent.putStringArrayListExtra("INTENT_IMAGE_PATHS", paths)).setup().get();
        // The host puts the helper's surface view first in the container.
        s = (EditorSurfaceView) ((ViewGroup) a.findViewById(R.id.surface_container)).getChildAt(0);
        // The GL callbacks are called by hand with null GL objects. The 80x40 size is what the
        // tilt test's arithmetic relies on.
        s.onSurfaceCreated(null, null);
        s.onSurfaceChanged(null, 80, 40);
        // Idling lets the work posted during setup run before the first frame is drawn.
        idle();
        s.onDrawFrame(null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Opens the option grid by the button, or by the first menu when btnId is 0, and picks. */
    private int pick(int btnId, int index) {
        (btnId != 0 ? a.findViewById(btnId) : ((ViewGroup) a.findViewById(R.id.menu_bar)).getChildAt(0)).performClick();
        // One second of looper time lets the grid fill before the item click.
        idle();
        GridView grid = a.findViewById(R.id.ops_grid);
        grid.performItemClick(null, index, index);
        // A frame is drawn so the picked source reaches the surface's operation array before given
        // reads it.
        s.onDrawFrame(null);
        // The item count tells the tests how many options the grid offers.
        return grid.getCount();
    }

    private BlendSource given(int i) {
        // Entry i of the sources the surface last took in; throws if i is past the end of the
        // array.
        return ReflectionHelpers.<BlendSource[]>getField(s, "operation")[i];
    }

    private void screens(int settingsId, int code) {
        a.findViewById(settingsId).performClick();
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        // Defaulting to 0 makes a missing extra fail against every code used here.
        assertEquals(code, settings.getIntExtra("INTENT_SETTINGS_CODE", 0));
        a.findViewById(R.id.action_gallery).performClick();
        Intent gallery = shadowOf(a).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // Each helper's gallery opens the "photos" folder in the app's files directory.
        assertEquals(new File(a.getFilesDir(), "photos").getPath(), gallery.getStringExtra("INTENT_OUT_PATH"));
    }

    private void camera(Class<?> helper, int code) throws Exception {
        open(ExampleCamera.class, helper);
        screens(R.id.camera_settings_btn, code);
    }

    private void editor(Class<?> helper, int code) throws Exception {
        open(ExampleEditor.class, helper);
        screens(R.id.action_settings, code);
    }

    @Test
    public void eachHelperRunsOnItsHostAndOpensGalleryAndSettingsWithItsCode() throws Exception {
        // Codes differ per helper, except that FiltersCameraHelper, TiltEditorHelper and
        // FiltersEditorHelper all use 11.
        camera(BlenderCameraHelper.class, 2);
        camera(BlurCameraHelper.class, 6);
        camera(PipCameraHelper.class, 71);
        camera(ShapeCameraHelper.class, 4);
        camera(MirrorCameraHelper.class, 5);
        camera(FiltersCameraHelper.class, 11);
        editor(BlenderEditorHelper.class, 21);
        editor(BlenderFEditorHelper.class, 33);
        editor(BlurEditorHelper.class, 61);
        editor(PipEditorHelper.class, 7);
        editor(TiltEditorHelper.class, 11);
        editor(MirrorEditorHelper.class, 51);
        editor(ShapeEditorHelper.class, 41);
        editor(SquareEditorHelper.class, 101);
        editor(FiltersEditorHelper.class, 11);
    }

    @Test
    public void randomKeepsWhatTheSettingsOfTheHelpersCodeSwitchOffOnceReopened() throws Exception {
        camera(BlurCameraHelper.class, 6);
        // The value is written with the open host as context; a new host is then opened, so the
        // helper starts from the stored setting.
        RandomOps.setRandomOpsValue(6, a, "1", false);
        open(ExampleCamera.class, BlurCameraHelper.class);
        randomKeeps(R.id.camera_random_btn);
        editor(MirrorEditorHelper.class, 51);
        RandomOps.setRandomOpsValue(51, a, "1", false);
        open(ExampleEditor.class, MirrorEditorHelper.class);
        randomKeeps(R.id.action_random);
    }

    private void randomKeeps(int randomId) {
        // The name of source 0 before any random press is the one every press must keep.
        String effect = given(0).getName();
        for (int i = 0; i < 12; i++) {
            // Twelve presses, each followed by a draw so the new sources reach the operation
            // array.
            a.findViewById(randomId).performClick();
            s.onDrawFrame(null);
            assertEquals(effect, given(0).getName());
        }
    }

    @Test
    public void blendersMixTheSecondPictureByThePickedShader() throws Exception {
        open(ExampleCamera.class, BlenderCameraHelper.class);
        // The first camera grid offers 9 blends; picking item 8 names source 1 "B-8".
        assertEquals(9, pick(R.id.camera_r1_btn, 8));
        assertEquals("B-8", given(1).getName());
        open(ExampleEditor.class, BlenderEditorHelper.class);
        // The editor starts on B-0 before any pick.
        assertEquals("B-0", given(1).getName());
        pick(0, 5);
        assertEquals("B-5", given(1).getName());
        String second = a.getIntent().getStringArrayListExtra("INTENT_IMAGE_PATHS").get(1);
        // Source 0 takes the second intent photo as its texture, at texture index 7.
        assertEquals(second, given(0).getTexturePaths()[0]);
        assertEquals(7, given(0).getTextureIndex());
        open(ExampleEditor.class, BlenderFEditorHelper.class);
        // BlenderFEditorHelper shows three menu entries.
        assertEquals(3, ((ViewGroup) a.findViewById(R.id.menu_bar)).getChildCount());
    }

    @Test
    public void pickedBlurBackgroundIsTheSurfacesBackgroundLayer() throws Exception {
        open(ExampleCamera.class, BlurCameraHelper.class);
        // Six backgrounds; item 4 selects the file named 5.jpg.
        assertEquals(6, pick(R.id.camera_r1_btn, 4));
        BlendSource layer = ReflectionHelpers.getField(s, "backgroundLayer");
        assertEquals("textures/blurbg/5.jpg", layer.getTexturePaths()[0]);
        open(ExampleEditor.class, BlurEditorHelper.class);
        pick(0, 6);
        layer = ReflectionHelpers.getField(s, "backgroundLayer");
        // In the editor, item 6 uses the first photo itself as the background layer.
        assertEquals(a.getIntent().getStringArrayListExtra("INTENT_IMAGE_PATHS").get(0), layer.getTexturePaths()[0]);
    }

    @Test
    public void pipPicksReplaceTheFrameOnCameraAndEditor() throws Exception {
        open(ExampleCamera.class, PipCameraHelper.class);
        // Four frames; item 2 sets f3.png as the second texture of source 1, while the editor's
        // item 3 sets t4.png as its first.
        assertEquals(4, pick(R.id.camera_frame_btn, 2));
        assertEquals("textures/pip/f3.png", given(1).getTexturePaths()[1]);
        open(ExampleEditor.class, PipEditorHelper.class);
        pick(0, 3);
        assertEquals("textures/pip/t4.png", given(1).getTexturePaths()[0]);
    }

    @Test
    public void shapeCameraDrawsThePickedShapeWithAShapeModeEffect() throws Exception {
        open(ExampleCamera.class, ShapeCameraHelper.class);
        // 72 shapes; item 30 gives hearts/4.jpg as the texture of source 2.
        assertEquals(72, pick(R.id.camera_r1_btn, 30));
        // the surface puts its background colour first
        assertEquals("Grey", given(1).getName());
        assertEquals("thumbs/shapes/hearts/4.jpg", given(2).getTexturePaths()[0]);
    }

    @Test
    public void tiltEditorMovesTheSharpBandByTouchAndBlursBySlider() throws Exception {
        open(ExampleEditor.class, TiltEditorHelper.class);
        MaskedBlurFilter tilt = ReflectionHelpers.getField(s, "tiltFilter");
        long now = SystemClock.uptimeMillis();
        // A touch at (30, 15) on the 80x40 surface, which the surface consumes.
        assertTrue(s.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 30, 15, 0)));
        // the 40x20 photo fills 80x40; the point is in the picture's own 0..1
        assertEquals(0.375f, tilt.getPointX(), 1e-6);
        // 30 / 80 and 15 / 40 both give 0.375.
        assertEquals(0.375f, tilt.getPointY(), 1e-6);
        ((ViewGroup) a.findViewById(R.id.menu_bar)).getChildAt(0).performClick();
        idle();
        ((SeekBar) a.findViewById(R.id.ops_sb)).setProgress(40);
        // The test expects slider progress 40 to give a blur value of 0.4.
        assertEquals(0.4f, tilt.getBlurValue(), 1e-6);
    }
}
