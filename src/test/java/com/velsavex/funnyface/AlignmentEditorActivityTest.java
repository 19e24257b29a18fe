/*
 * Tests AlignmentEditorActivity, mostly through a subclass whose helper builds a RecordingSurface
 * instead of the real GL surface. That lets the tests read directly the sources, image path and
 * save path the activity hands down. The first test picks from two menu grids, then presses random
 * many times with one setting switched off. The second test follows save into three endings:
 * starting the next step for a result, a toast, and returning to a waiting caller. Idling the main
 * looper after each menu click lets the grid fill before an item is picked.
 */
package com.velsavex.funnyface;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;

import com.velsavex.corephoto.RandomOps;
import com.velsavex.corephoto.helper.base.BaseCameraEditorHelper;
import com.velsavex.corephoto.view.EditorSurfaceView;
import com.velsavex.corephoto.view.RecordingSurface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.velsavex.corephoto.view.RecordingSurface.photoIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlignmentEditorActivityTest {

    /**
     * Holds the RecordingSurface in its own field, set when the helper creates its surface view.
     */
    public static class RecordingEditor extends AlignmentEditorActivity {
        RecordingSurface surface;

        @Override
        protected void initHelper() {
            // Anonymous BaseCameraEditorHelper that changes only which surface view it creates.
            baseHelper = helper = new BaseCameraEditorHelper(this) {
                @Override
                protected void createSurfaceView() {
                    // Assigned both to mSurfaceView, which the helper uses, and to surface, which
                    // the test reads.
                    mSurfaceView = surface = new RecordingSurface(activity, this);
                }
            };
        }
    }

    /** Opens the grid of a menu entry (its current item marked) and picks an item. */
    private static GridView pick(Activity a, int menu, int item) {
        ((ViewGroup) a.findViewById(R.id.menu_bar)).getChildAt(menu).performClick();
        // One second of looper time lets the click's posted work run, so the grid is filled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        GridView grid = a.findViewById(R.id.ops_grid);
        // For both menus used here, the grid must open with position 0 checked before anything is
        // picked.
        assertEquals(0, grid.getCheckedItemPosition());
        // The item position is also passed as its id.
        grid.performItemClick(null, item, item);
        return grid;
    }

    @Test
    public void gridsAndRandomChangeTheSourcesOnTheSurface() throws Exception {
        Intent intent = photoIntent();
        Activity plain = Robolectric.buildActivity(AlignmentEditorActivity.class, intent).setup().get();
        // The unchanged activity puts an EditorSurfaceView first in the surface container, not a
        // recording one.
        assertTrue(((ViewGroup) plain.findViewById(R.id.surface_container)).getChildAt(0) instanceof EditorSurfaceView);

        ActivityController<RecordingEditor> controller = Robolectric.buildActivity(RecordingEditor.class, intent).setup();
        RecordingEditor a = controller.get();
        // The first intent path reaches the surface unchanged.
        assertEquals(intent.getStringArrayListExtra("INTENT_IMAGE_PATHS").get(0), a.surface.imagePath);
        Object effect = pick(a, 0, 3).getItemAtPosition(3);
        GridView frames = pick(a, 1, 2);
        // The surface gets the effect first and the frame second, each being the very item at its
        // picked grid position.
        assertEquals(Arrays.asList(effect, frames.getItemAtPosition(2)), a.surface.ops);

        // With the effect's op value off, random changes only the frame.
        RandomOps.setRandomOpsValue(11, a, "1", false);
        // The settings change comes before a pause and resume, so the activity is expected to pick
        // it up on resume.
        controller.pause().resume();
        Set<Object> seen = new HashSet<>();
        // Thirty presses make it very likely that more than one frame shows up. On every press the
        // effect at index 0 must stay the picked one.
        for (int i = 0; i < 30; i++) {
            a.findViewById(R.id.action_random).performClick();
            assertEquals(effect, a.surface.ops.get(0));
            seen.add(a.surface.ops.get(1));
        }
        List<Object> all = Arrays.asList(frames.getItemAtPosition(0), frames.getItemAtPosition(1), frames.getItemAtPosition(2));
        // Random frames must all come from the first three items of the frame grid and must vary
        // at least once.
        assertTrue(seen.size() > 1 && all.containsAll(seen));
    }

    @Test
    public void saveHandsThePhotoOnAndOnlyAnOkNextStepCloses() throws Exception {
        // The app action makes save start the next step instead of showing a toast.
        Intent intent = photoIntent().putExtra("INTENT_APP_ACTION", "com.velsavex.funnyface.action.SEND");
        RecordingEditor a = Robolectric.buildActivity(RecordingEditor.class, intent).setup().get();
        a.findViewById(R.id.action_save).performClick();
        // Saved pictures go under the app's files directory.
        assertTrue(a.surface.savedPath.startsWith(a.getFilesDir().getPath()));
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("com.velsavex.funnyface.action.SEND", next.intent.getAction());
        assertEquals(AlignmentEditorActivity.REQUEST_FUTURE_PROCESS, next.requestCode);
        assertEquals(Collections.singletonList(a.surface.savedPath), next.intent.getStringArrayListExtra("INTENT_IMAGE_PATHS"));
        // A cancelled request 99 and an OK request 98 must both leave the activity open; only
        // request 99 with RESULT_OK finishes it.
        a.onActivityResult(99, Activity.RESULT_CANCELED, null);
        a.onActivityResult(98, Activity.RESULT_OK, null);
        assertFalse(a.isFinishing());
        a.onActivityResult(99, Activity.RESULT_OK, null);
        assertTrue(a.isFinishing());

        // Without a next step: a toast, or the result for a waiting caller.
        RecordingEditor b = Robolectric.buildActivity(RecordingEditor.class, photoIntent()).setup().get();
        b.findViewById(R.id.action_save).performClick();
        // Without an app action or a caller, the toast shows editor_saved formatted with the saved
        // path.
        assertEquals(b.getString(R.string.editor_saved, b.surface.savedPath), ShadowToast.getTextOfLatestToast());
        shadowOf(b).setCallingActivity(new ComponentName(b, "com.velsavex.funnyface.HomeActivity"));
        b.findViewById(R.id.action_save).performClick();
        // Once a caller is set, the same save sets RESULT_OK and finishes the activity.
        assertEquals(Activity.RESULT_OK, shadowOf(b).getResultCode());
        assertTrue(b.isFinishing());
    }
}
