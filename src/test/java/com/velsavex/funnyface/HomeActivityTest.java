/*
 * Tests where the home screen's buttons lead. A fresh HomeActivity is built before each test.
 * Every click is checked by taking the next started intent from the shadow, so clicks and reads
 * must stay in the same order. The photo button goes through the selector's result into the
 * alignment editor. The cameras are started either directly or through SplashScreen.
 */
package com.velsavex.funnyface;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private Activity home;
    private ShadowActivity shadow;

    @Before
    public void startHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The shadow queues started intents; each getNextStartedActivity call removes the oldest
        // one.
        shadow = shadowOf(home);
    }

    @Test
    public void moreButtonPopsUpFourAppsThatOpenTheirStorePages() {
        home.findViewById(R.id.btn_home_more).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(4, popup.getMenu().size());
        // Acting on the slideshow item is expected to open its store page with ACTION_VIEW.
        popup.getMenu().performIdentifierAction(R.id.btn_editor_slideshow, 0);
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.velsavex.slideshow", intent.getDataString());
    }

    @Test
    public void buttonsOpenSelectorThenEditorAndTheCameras() {
        home.findViewById(R.id.btn_home_photo).performClick();
        Intent selector = shadow.getNextStartedActivity();
        assertEquals("com.velsavex.photolib.PhotoSelectorActivity", selector.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>(Collections.singletonList("/photos/a.jpg"));
        // Feeds the selector an OK result with one path, as if the user had picked it; home then
        // starts the editor from onActivityResult.
        shadow.receiveResult(selector, Activity.RESULT_OK, new Intent().putStringArrayListExtra("INTENT_IMAGE_PATHS", paths));
        Intent editor = shadow.getNextStartedActivity();
        assertEquals("com.velsavex.funnyface.AlignmentEditorActivity", editor.getComponent().getClassName());
        // The picked paths are passed on unchanged, and the editor gets the app's SEND action as
        // its next step.
        assertEquals(paths, editor.getStringArrayListExtra("INTENT_IMAGE_PATHS"));
        assertEquals("com.velsavex.funnyface.action.SEND", editor.getStringExtra("INTENT_APP_ACTION"));
        // the alignment editor hands its result to the activity that answers appAction
        assertEquals(FunnyEditorActivity.class.getName(), new Intent("com.velsavex.funnyface.action.SEND")
                .resolveActivity(home.getPackageManager()).getClassName());

        home.findViewById(R.id.btn_home_camera).performClick();
        Intent camera = shadow.getNextStartedActivity();
        // The face camera gets the same SEND action.
        assertEquals("com.velsavex.funnyface.FaceCameraActivity", camera.getComponent().getClassName());
        assertEquals("com.velsavex.funnyface.action.SEND", camera.getStringExtra("INTENT_APP_ACTION"));

        home.findViewById(R.id.btn_home_camera2).performClick();
        Intent splash = shadow.getNextStartedActivity();
        assertEquals("com.velsavex.photolib.SplashScreen", splash.getComponent().getClassName());
        // SplashScreen receives the class to start as a Serializable extra under the key
        // "SplashScreen".
        assertEquals("com.velsavex.funnyface.EyesCameraActivity", ((Class<?>) splash.getSerializableExtra("SplashScreen")).getName());
    }
}
