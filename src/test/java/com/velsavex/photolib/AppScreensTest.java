/*
 * Robolectric tests for four photolib screens: the photo selector, the splash, the gallery and the
 * settings. Each test writes its pictures into a fresh TemporaryFolder and drives the screen by
 * clicks, back presses and main looper idling. It then checks the views shown, or the intent and
 * result handed on. The settings test also reads stored values through RandomOps, to show that
 * switching one item off is kept per code and survives reopening the screen.
 */
package com.velsavex.photolib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsavex.corephoto.RandomOps;
import com.velsavex.stubs.MediaStoreStub;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Collections;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {
    /**
     * A new empty folder for each test, removed afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes an 8x8 PNG under the given name into dir, making dir first. The content is PNG
     * whatever the extension, including the .jpg names below.
     */
    private File image(File dir, String name) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void selectorListsAlbumsThenPhotosAndReturnsTheClickedOne() throws IOException {
        File beach = new File(tmp.getRoot(), "Beach");
        image(beach, "a.png");
        File chosen = image(beach, "b.png");
        // c.jpg counts as a Beach picture along with the two PNGs.
        image(beach, "c.jpg");
        image(new File(tmp.getRoot(), "Cats"), "d.png");
        // The stub is given the temp root before the selector starts, so the albums come from
        // these folders.
        MediaStoreStub.register(tmp.getRoot());
        PhotoSelectorActivity selector = Robolectric.buildActivity(PhotoSelectorActivity.class).setup().get();
        RecyclerView list = selector.findViewById(R.id.selector_list);
        // The list fills after posted work runs, so the looper is idled before counting.
        shadowOf(getMainLooper()).idle();
        // Two albums, Beach and Cats, with Beach first and showing the count "3".
        assertEquals(2, list.getChildCount());
        assertEquals("Beach", ((TextView) list.getChildAt(0).findViewById(R.id.item_selector_name_tv)).getText().toString());
        assertEquals("3", ((TextView) list.getChildAt(0).findViewById(R.id.item_selector_count_tv)).getText().toString());

        list.getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();
        // Opening Beach switches the same RecyclerView to its three photos, with a thumbnail
        // already set on the second.
        assertEquals(3, list.getChildCount());
        assertNotNull(((ImageView) list.getChildAt(1).findViewById(R.id.item_selector_iv)).getDrawable());
        // Back from the photos returns to the album list and keeps the selector open.
        selector.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertEquals(2, list.getChildCount());
        assertFalse(selector.isFinishing());

        list.getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();
        // Child 1 must be b.png, so the test relies on the photos being listed a, b, c.
        list.getChildAt(1).performClick();
        assertTrue(selector.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        // The result carries the absolute path of the clicked photo as a one-entry list.
        assertEquals(Collections.singletonList(chosen.getAbsolutePath()),
                shadowOf(selector).getResultIntent().getStringArrayListExtra("INTENT_IMAGE_PATHS"));
    }

    @Test
    public void splashStartsTheGivenClassAfterItsDelay() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashScreen.class)
                .putExtra("SplashScreen", GalleryActivity.class);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, intent).setup().get();
        // Nothing starts right after setup.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // After two seconds of looper time, the class passed in the extra has been started and the
        // splash is finishing.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(GalleryActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void galleryListsTheImagesOfItsFolderAndOpensOne() throws IOException {
        image(tmp.getRoot(), "a.png");
        File second = image(tmp.getRoot(), "b.jpg");
        // A text file in the same folder must not be listed.
        new File(tmp.getRoot(), "notes.txt").createNewFile();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
                .putExtra("INTENT_OUT_PATH", tmp.getRoot().getAbsolutePath());
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        GridView grid = gallery.findViewById(R.id.gallery_grid);
        // Only a.png and b.jpg count, and position 1 is b.jpg.
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        Intent view = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The picture opens through ACTION_VIEW on its file URI, with the generic image type.
        assertEquals(Uri.fromFile(second), view.getData());
        assertEquals("image/*", view.getType());
    }

    @Test
    public void settingsSwitchAValueOffForItsCodeOnly() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)
                .putExtra("INTENT_SETTINGS_CODE", 5);
        LinearLayout list = (LinearLayout) Robolectric.buildActivity(SettingsActivity.class, intent).setup().get()
                .findViewById(R.id.settings_list);
        // Child 1 is the Frame checkbox, checked while its value is stored.
        CheckBox frame = (CheckBox) list.getChildAt(1);
        assertEquals("Frame", frame.getText().toString());
        assertTrue(frame.isChecked());
        frame.performClick();
        // Unchecking drops "2" from the set for code 5 only: "1" stays, and code 51 still has "2".
        assertFalse(RandomOps.getRandomOpsValueSet(5, list.getContext()).contains("2"));
        assertTrue(RandomOps.getRandomOpsValueSet(5, list.getContext()).contains("1"));
        assertTrue(RandomOps.getRandomOpsValueSet(51, list.getContext()).contains("2"));
        // A second SettingsActivity on the same code shows Frame unchecked, so the change was
        // stored and not only held in the view.
        list = (LinearLayout) Robolectric.buildActivity(SettingsActivity.class, intent).setup().get()
                .findViewById(R.id.settings_list);
        assertFalse(((CheckBox) list.getChildAt(1)).isChecked());
    }
}
