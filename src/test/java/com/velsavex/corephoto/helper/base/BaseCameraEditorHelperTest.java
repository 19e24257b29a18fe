/*
 * Drives an editor activity whose helper is the base camera editor helper, with its surface
 * replaced by a RecordingSurface so each test can read what the menus sent to it. The activity is
 * built with the shared photo intent before each test. Menu clicks go through the menu bar by
 * index, and the main looper is advanced after each click so panels and dialogs have opened before
 * the test looks for their views. One test checks text and sticker overlays; the other checks
 * colour, adjustment, tilt and the settings and gallery buttons.
 */
package com.velsavex.corephoto.helper.base;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;

import com.velsavex.corephoto.gl.blend.menu.MenuItem;
import com.velsavex.corephoto.host.EditorHost;
import com.velsavex.corephoto.view.RecordingSurface;
import com.velsavex.photolib.GalleryActivity;
import com.velsavex.photolib.R;
import com.velsavex.photolib.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseCameraEditorHelperTest {

    /** An editor whose menus are the base's own jobs: text, colour, sticker, more edit, tilt. */
    public static class MenuEditor extends EditorHost {
        RecordingSurface surface;

        @Override
        protected void initHelper() {
            // The anonymous subclass keeps the base helper's behaviour and overrides only how the
            // surface is made and which menus load.
            baseHelper = new BaseCameraEditorHelper(this) {
                @Override
                protected void createSurfaceView() {
                    // Stored both as the helper's surface and in the activity's own field, so
                    // tests read recorded calls without casting.
                    mSurfaceView = surface = new RecordingSurface(activity, this);
                }

                @Override
                protected void loadMenus() {
                    menus = new ArrayList<>();
                    // Five menu items, so the menu bar's children 0 to 4 are these in this order;
                    // each reuses one thumbnail.
                    for (int id : new int[]{5, 6, 10, 13, 14}) {
                        menus.add(new MenuItem("m" + id, "thumbs/menus/menu_text.png", id));
                    }
                }
            };
        }
    }

    private MenuEditor a;

    @Before
    public void open() throws Exception {
        a = Robolectric.buildActivity(MenuEditor.class, RecordingSurface.photoIntent()).setup().get();
    }

    /**
     * Clicks the menu bar child at index, then idles so whatever the click posts to the main
     * looper has run.
     */
    private void menu(int index) {
        ((ViewGroup) a.findViewById(R.id.menu_bar)).getChildAt(index).performClick();
        idle();
    }

    private static void idle() {
        // Advances the paused main looper by one second, running every task due in that time,
        // including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Menu 0 opens a dialog whose view is an EditText; the text is typed there and confirmed with
     * the positive button.
     */
    private void enterText(String text) {
        menu(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void textAndStickersBecomeOverlays() {
        // A blank string adds no overlay, so the count stays 0; "Hello" then adds the first.
        enterText(" ");
        assertEquals(0, a.surface.overlays.size());
        enterText("Hello");
        assertEquals(1, a.surface.overlays.size());
        Bitmap text = a.surface.overlays.get(0);
        // Rendered single-line text is wider than it is tall.
        assertTrue(text.getWidth() > text.getHeight());

        menu(2);
        GridView stickers = a.findViewById(R.id.ops_grid);
        assertEquals(3, stickers.getCount());
        // Picks sticker position 1 of 3; it becomes the second overlay, 32 pixels wide.
        stickers.performItemClick(null, 1, 1);
        assertEquals(32, a.surface.overlays.get(1).getWidth());
    }

    @Test
    public void panelsSetBackgroundAdjustmentAndTiltAndButtonsOpenScreens() {
        menu(1);
        ((ViewGroup) a.findViewById(R.id.color_row)).getChildAt(3).performClick();
        // Colour row child 3 sets the background to 0xFF0000.
        assertEquals(0xFF0000, a.surface.background);

        menu(3);
        SeekBar brightness = a.findViewById(R.id.more_brightness_sb);
        brightness.setProgress(80);
        // Moving the brightness slider away from the middle records an adjustment; reset clears it
        // and puts the slider back at 50.
        assertNotNull(a.surface.adjustment);
        a.findViewById(R.id.action_reset).performClick();
        assertNull(a.surface.adjustment);
        assertEquals(50, brightness.getProgress());

        menu(4);
        // Opening menu 4 turns tilt on, with its slider at 50.
        assertTrue(a.surface.tilt);
        SeekBar tilt = a.findViewById(R.id.ops_sb);
        assertEquals(50, tilt.getProgress());
        tilt.setProgress(30);
        // Progress maps to blur as progress/100, so 30 gives 0.3.
        assertEquals(0.3f, a.surface.tiltBlur, 1e-6);

        a.findViewById(R.id.action_settings).performClick();
        // getNextStartedActivity returns and removes the latest started intent, so each button's
        // intent is read straight after its click.
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(11, settings.getIntExtra("INTENT_SETTINGS_CODE", 0));
        a.findViewById(R.id.action_gallery).performClick();
        Intent gallery = shadowOf(a).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // The gallery is sent the photos folder under the app's files directory.
        assertEquals(new File(a.getFilesDir(), "photos").getPath(), gallery.getStringExtra("INTENT_OUT_PATH"));
    }
}
