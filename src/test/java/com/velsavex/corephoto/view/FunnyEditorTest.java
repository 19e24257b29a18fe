/*
 * Drives the funny editor on the shared photo, reusing the face camera test's helpers to open
 * grids, pick rows and read the fragment program. The first test walks the menus and checks that
 * each pick changes what is drawn. It also checks that save, when the editor was started for a
 * result by the alignment editor, returns the saved photo's path. The second test turns random ops
 * off under the settings code the editor sends to its settings screen, then checks that the random
 * menu changes only what is still on.
 */
package com.velsavex.corephoto.view;

import android.app.Activity;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.velsavex.corephoto.RandomOps;
import com.velsavex.corephoto.blend.BlendSource;
import com.velsavex.funnyface.FunnyEditorActivity;
import com.velsavex.photolib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import static com.velsavex.corephoto.view.FaceCamerasTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FunnyEditorTest {

    private static View menu(Activity a, int index) {
        // Animal, Face, Eyes, Effect, More edit, Random, Frame
        return ((ViewGroup) a.findViewById(R.id.menu_bar)).getChildAt(index);
    }

    @Test
    public void menusChangeWhatIsDrawnAndSaveHandsOnAPhoto() throws Exception {
        Activity a = Robolectric.buildActivity(FunnyEditorActivity.class, RecordingSurface.photoIntent()).setup().get();
        EditorSurfaceView s = surface(a);
        // The animal, face and eyes grids start with nothing checked; the effect and frame grids
        // start at row 0.
        pick(menu(a, 0), s, 29, -1, 3);
        assertFaceTexture(s);
        BlendSource face = pick(menu(a, 1), s, 9, -1, 6);
        assertTrue(draws(s, face));
        BlendSource eyes = pick(menu(a, 2), s, 16, -1, 2);
        // Picking eyes replaces the face in the program.
        assertTrue(draws(s, eyes) && !draws(s, face));
        BlendSource effect = pick(menu(a, 3), s, 6, 0, 3);
        assertTrue(s.filter.buildFragmentSource().contains(effect.getDeclarationCode()));
        pick(menu(a, 6), s, 3, 0, 1);
        // The frame pick sets the private hasFrame flag, which is read by reflection.
        assertEquals(true, field(s, EditorSurfaceView.class, "hasFrame"));
        menu(a, 4).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((SeekBar) a.findViewById(R.id.more_brightness_sb)).setProgress(80);
        s.onDrawFrame(null);
        // Brightness 80 adds a clamp line to the program.
        assertTrue(s.filter.buildFragmentSource().contains("texel=clamp((texel-0.5)*"));

        // Makes the editor look as if the alignment editor started it for a result.
        shadowOf(a).setCallingActivity(new ComponentName(a, "com.velsavex.funnyface.AlignmentEditorActivity"));
        a.findViewById(R.id.action_save).performClick();
        s.onDrawFrame(null);
        // The save is written on the draw, and its result is set once the main looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Bitmap photo = BitmapFactory.decodeFile(shadowOf(a).getResultIntent().getStringArrayListExtra("INTENT_IMAGE_PATHS").get(0));
        // The saved photo keeps the 40x20 photo's 2:1 ratio, within 0.1.
        assertEquals(2f, photo.getWidth() / (float) photo.getHeight(), 0.1f);
    }

    @Test
    public void randomChangesOnlyTheOpValuesKeptOnUnderItsSettingsCode() throws Exception {
        ActivityController<FunnyEditorActivity> c = Robolectric.buildActivity(FunnyEditorActivity.class, RecordingSurface.photoIntent()).setup();
        Activity a = c.get();
        EditorSurfaceView s = surface(a);
        BlendSource effect = pick(menu(a, 3), s, 6, 0, 3);
        a.findViewById(R.id.action_settings).performClick();
        // The code is read from the intent sent to the settings screen, so the test stores values
        // under the same key the editor reads.
        int code = shadowOf(a).getNextStartedActivity().getIntExtra("INTENT_SETTINGS_CODE", 0);
        for (String op : new String[]{"1", "2", "10"}) {
            // Random ops 1, 2 and 10 are turned off; pause and resume make the editor read the
            // values again.
            RandomOps.setRandomOpsValue(code, a, op, false);
        }
        c.pause().resume();
        Set<String> shaders = new HashSet<>();
        for (int i = 0; i < 20; i++) {
            menu(a, 5).performClick();
            s.onDrawFrame(null);
            shaders.add(s.filter.buildFragmentSource());
        }
        // Twenty random clicks give more than one program, yet each keeps the picked effect and
        // none has a frame.
        assertTrue(shaders.size() > 1);
        for (String shader : shaders) {
            assertTrue(shader.contains(effect.getDeclarationCode()));
        }
        assertEquals(false, field(s, EditorSurfaceView.class, "hasFrame"));

        // With op 11 also off, random leaves the program as it was.
        RandomOps.setRandomOpsValue(code, a, "11", false);
        c.pause().resume();
        String before = s.filter.buildFragmentSource();
        menu(a, 5).performClick();
        s.onDrawFrame(null);
        assertEquals(before, s.filter.buildFragmentSource());
    }
}
