/*
 * Runs the alignment editor on the shared photo and drives its real EditorSurfaceView by calling
 * the renderer callbacks directly, as the GL thread would. It checks how the photo is fitted to
 * the view and how an effect, a split and a frame combine in the fragment program. It also checks
 * that a save requested before a draw is written by that draw and reports back on the main looper.
 * The resolution grid then halves the saved size.
 */
package com.velsavex.corephoto.view;

import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;

import com.velsavex.corephoto.blend.shader.SplitCircle;
import com.velsavex.corephoto.gl.blend.effect.EffectFilter;
import com.velsavex.corephoto.gl.filter.frame.FrameThumbnail;
import com.velsavex.funnyface.AlignmentEditorActivity;
import com.velsavex.photolib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditorSurfaceViewTest {

    @Test
    public void editorDrawsThePhotoThroughItsSourcesAndSavesThePicture() throws Exception {
        AlignmentEditorActivity editor = Robolectric.buildActivity(AlignmentEditorActivity.class,
                RecordingSurface.photoIntent()).setup().get();
        // The surface is the container's first child.
        EditorSurfaceView surface = (EditorSurfaceView) ((ViewGroup) editor.findViewById(R.id.surface_container)).getChildAt(0);
        surface.onSurfaceCreated(null, null);
        surface.onSurfaceChanged(null, 400, 300);
        // the 40x20 photo is fit in the view: 400x200, centred
        assertEquals(400, surface.picture.width());
        // A 40x20 photo in a 400x300 view scales by 10 to 400x200, and (300-200)/2 puts its top at
        // 50.
        assertEquals(50, surface.picture.top);

        surface.setOperation(new EffectFilter(1, "Grey", "vec3(c.g)"), new SplitCircle(), new FrameThumbnail(1));
        File out = new File(editor.getFilesDir(), "saved.jpg");
        // A one-element array lets the anonymous Runnable set a flag the test can read.
        final boolean[] saved = new boolean[1];
        surface.save(out.getPath(), new Runnable() {
            @Override
            public void run() {
                saved[0] = true;
            }
        });
        // The save is carried out by the next drawn frame.
        surface.onDrawFrame(null);
        String program = surface.filter.buildFragmentSource();
        assertTrue(program.contains("vec3 effect(vec3 c){return vec3(c.g);}"));
        // The effect is applied before the code that declares radius1.
        assertTrue(program.indexOf("texel=effect(texel);") < program.indexOf("float radius1"));
        assertFalse(program.contains("frame"));

        // The completion callback runs only once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(saved[0]);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(out.getPath(), size);
        // The file is saved at the drawn picture size, 400x200.
        assertEquals(400, size.outWidth);
        assertEquals(200, size.outHeight);

        // the resolution grid's half size saves the picture at half its drawn size
        editor.findViewById(R.id.camera_resolution_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GridView resolutions = editor.findViewById(R.id.ops_grid);
        assertEquals(3, resolutions.getCount());
        // Position 1 of 3 is the half size, so the 400x200 picture is saved as 200x100.
        resolutions.performItemClick(null, 1, 1);
        // A null callback is passed; the file is still rewritten by the next frame and read again
        // with the same bounds-only options.
        surface.save(out.getPath(), null);
        surface.onDrawFrame(null);
        BitmapFactory.decodeFile(out.getPath(), size);
        assertEquals(200, size.outWidth);
        assertEquals(100, size.outHeight);
    }
}
