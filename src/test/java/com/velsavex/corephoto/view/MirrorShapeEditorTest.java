/*
 * Runs the mirror and shape editor helpers inside a bare BaseEditorActivity on the shared photo,
 * starts GL by hand on a 320x320 view, and reads the fragment program after each change. For the
 * mirror, it checks the default half effect and fold, the mirror grid and cascade slider, and the
 * half-effect switch kept in preferences. It also checks that random picks among the first 24
 * mirrors. For the shape, it checks the shape grid, the blur slider that applies only when
 * tracking stops, and the background colour, each kept for the next activity.
 */
package com.velsavex.corephoto.view;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.SeekBar;

import com.velsavex.corephoto.blend.BlendSource;
import com.velsavex.corephoto.util.PrefHelper;
import com.velsavex.photolib.R;
import com.velsavex.photolib.base.BaseEditorActivity;
import com.velsavex.photolib.helper.MirrorEditorHelper;
import com.velsavex.photolib.helper.ShapeEditorHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static com.velsavex.corephoto.view.RecordingSurface.photoIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MirrorShapeEditorTest {

    public static class MirrorEditor extends BaseEditorActivity {
        @Override
        protected void initHelper() {
            // The helper is set as both the base helper and the activity's own helper field.
            baseHelper = helper = new MirrorEditorHelper(this);
        }
    }

    public static class ShapeEditor extends BaseEditorActivity {
        @Override
        protected void initHelper() {
            baseHelper = helper = new ShapeEditorHelper(this);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The real surface with GL up, as the renderer thread would run it. */
    static EditorSurfaceView startGl(Activity a) {
        // The surface is the container's first child.
        EditorSurfaceView s = (EditorSurfaceView) ((ViewGroup) a.findViewById(R.id.surface_container)).getChildAt(0);
        s.onSurfaceCreated(null, null);
        s.onSurfaceChanged(null, 320, 320);
        // Idling after the callbacks runs whatever they posted to the main looper.
        idle();
        return s;
    }

    static String shader(EditorSurfaceView s) {
        // Draws a frame first so the program reflects the latest settings.
        s.onDrawFrame(null);
        return s.filter.buildFragmentSource();
    }

    static GridView click(Activity a, int id) {
        // Asserts the view is shown before clicking, so a hidden button fails the test; the
        // returned grid is whatever ops_grid is found after the click.
        assertTrue(a.findViewById(id).isShown());
        a.findViewById(id).performClick();
        idle();
        return a.findViewById(R.id.ops_grid);
    }

    @Test
    public void mirrorGridSliderKeptHalfEffectAndRandomReachTheSurface() throws Exception {
        MirrorEditor a = Robolectric.buildActivity(MirrorEditor.class, photoIntent()).setup().get();
        MirrorSurfaceView s = (MirrorSurfaceView) startGl(a);
        // Half by default: the effect first, the mirror applies it to its folded half.
        String half = shader(s);
        // With the half effect on, the effect is applied before the fold and again in the folded
        // half where s > t.
        assertTrue(half.indexOf("texel=effect(texel);\n") < half.indexOf("float s=textureCoordinate.s"));
        assertTrue(half.contains("if(textureCoordinate.s>textureCoordinate.t){texel=effect(texel);}"));
        assertTrue(half.contains("vec2(getCoordX(s), getCoordY(t))"));

        GridView grid = click(a, R.id.camera_r1_btn);
        assertEquals(54, grid.getCount());
        // There are 54 mirrors, with row 6 checked by default.
        assertEquals(6, grid.getCheckedItemPosition());
        grid.performItemClick(null, 47, 47);
        assertTrue(shader(s).contains(((BlendSource) grid.getItemAtPosition(47)).getShaderCode()));
        ((SeekBar) a.findViewById(R.id.ops_sb)).setProgress(2);
        // The cascade count is slider progress plus one, so 2 gives 3.
        assertEquals(3, s.getCascadeCount());

        click(a, R.id.action_change);
        ((CompoundButton) a.findViewById(R.id.half_effect_switch)).setChecked(false);
        String whole = shader(s);
        // Turning the half effect off moves the effect after the fold and drops the condition.
        assertTrue(whole.indexOf("float s=textureCoordinate.s") < whole.indexOf("texel=effect(texel);\n"));
        assertFalse(whole.contains("){texel=effect(texel);}"));

        MirrorEditor again = Robolectric.buildActivity(MirrorEditor.class, photoIntent()).setup().get();
        click(again, R.id.action_change);
        // The switch state is kept for a new activity.
        assertFalse(((CompoundButton) again.findViewById(R.id.half_effect_switch)).isChecked());

        // Random picks among the first 24 mirrors.
        boolean changed = false;
        for (int i = 0; i < 8; i++) {
            again.findViewById(R.id.action_random).performClick();
            int picked = click(again, R.id.camera_r1_btn).getCheckedItemPosition();
            assertTrue(picked < 24);
            // All eight random picks must fall below 24, and at least one must differ from the
            // default row 6.
            changed |= picked != 6;
        }
        assertTrue(changed);
    }

    @Test
    public void shapeBlurAndBackgroundAreKeptAndDrawn() throws Exception {
        ShapeEditor a = Robolectric.buildActivity(ShapeEditor.class, photoIntent()).setup().get();
        EditorSurfaceView s = startGl(a);
        ViewGroup menus = a.findViewById(R.id.menu_bar);

        menus.getChildAt(2).performClick();
        idle();
        GridView shapes = a.findViewById(R.id.ops_grid);
        assertEquals(72, shapes.getCount());
        // Shape row 40 of 72 is stored under PREF_SHAPE_ID, and the program then samples
        // inputImageTexture7.
        shapes.performItemClick(null, 40, 40);
        assertEquals(40, PrefHelper.getInstance().getInt(ShapeEditorHelper.PREF_SHAPE_ID, 0));
        assertTrue(shader(s).contains("texture2D(inputImageTexture7, textureCoordinate)"));

        menus.getChildAt(1).performClick();
        idle();
        SeekBar blur = a.findViewById(R.id.ops_sb);
        blur.setProgress(20);
        // Moving the slider leaves splitV at 0.5; only onStopTrackingTouch applies progress 20 as
        // 0.2.
        assertEquals(0.5f, s.getSplitV(), 1e-6);
        shadowOf(blur).getOnSeekBarChangeListener().onStopTrackingTouch(blur);
        assertEquals(0.2f, s.getSplitV(), 1e-6);

        menus.getChildAt(3).performClick();
        idle();
        ((ViewGroup) a.findViewById(R.id.color_row)).getChildAt(3).performClick();
        // Colour row child 3 stores 0xFF0000, which is drawn as vec3(1.0, 0.0, 0.0).
        assertEquals(0xFF0000, PrefHelper.getInstance().getInt(ShapeEditorHelper.PREF_BG_COLOR, 0));
        assertTrue(shader(s).contains("patternTexel=vec3(1.0, 0.0, 0.0);"));

        ShapeEditor again = Robolectric.buildActivity(ShapeEditor.class, photoIntent()).setup().get();
        // A new activity draws the stored colour.
        assertTrue(shader(startGl(again)).contains("patternTexel=vec3(1.0, 0.0, 0.0);"));
    }
}
