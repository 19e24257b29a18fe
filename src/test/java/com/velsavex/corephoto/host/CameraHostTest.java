/*
 * Runs a camera host whose frame helper draws into a RecordingSurface, and checks how the camera
 * follows the activity's life and its capture buttons. Setup turns the camera on and hides the
 * frame, settings and save buttons. The self-timer saves only after the main looper's clock has
 * moved three seconds, the capture button saves at once, random adds one operation, and pausing
 * the activity turns the camera off. The savedPath field is reset between captures so the second
 * save is seen on its own.
 */
package com.velsavex.corephoto.host;

import android.os.Looper;
import android.view.View;

import com.velsavex.corephoto.helper.CameraFrameHelper;
import com.velsavex.corephoto.view.RecordingSurface;
import com.velsavex.photolib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CameraHostTest {

    public static class FrameCamera extends CameraHost {
        RecordingSurface surface;

        @Override
        protected void initHelper() {
            baseHelper = new CameraFrameHelper(this) {
                @Override
                protected void createSurfaceView() {
                    mSurfaceView = surface = new RecordingSurface(activity, this);
                }
            };
        }
    }

    @Test
    public void cameraRunsWhileShownCapturesAtOnceOrByTimerAndRandomChangesTheEffect() {
        ActivityController<FrameCamera> controller = Robolectric.buildActivity(FrameCamera.class).setup();
        FrameCamera a = controller.get();
        // The camera is started by setup, which runs the activity up to resumed.
        assertTrue(a.surface.cameraOn);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.camera_frame_btn).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.camera_settings_btn).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.action_save).getVisibility());

        a.findViewById(R.id.self_timer_btn).performClick();
        // Nothing is saved until the timer's delayed task runs.
        assertNull(a.surface.savedPath);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotNull(a.surface.savedPath);
        // Cleared so the next assertion proves the capture button saved, not the timer.
        a.surface.savedPath = null;
        a.findViewById(R.id.camera_capture_btn).performClick();
        assertNotNull(a.surface.savedPath);
        a.findViewById(R.id.camera_random_btn).performClick();
        assertEquals(1, a.surface.ops.size());

        // Pausing through the controller stops the camera.
        controller.pause();
        assertFalse(a.surface.cameraOn);
    }
}
