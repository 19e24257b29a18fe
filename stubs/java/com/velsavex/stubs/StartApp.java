/*
 * Runs as a single JUnit test under Robolectric, so the app is started by running this test with
 * the system properties set.
 */
package com.velsavex.stubs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.velsavex.corephoto.host.CameraHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: launches HomeActivity (or -Dactivity=class, or for -Dhelper=photolib helper
 * class the example screen of the helper's host type) under Robolectric with the media store
 * stand-in on -Dphotos (default target/photos) and -Dimages=path[,path] as INTENT_IMAGE_PATHS,
 * presses -Dbutton=id name if given, follows the activities that starts, and writes the last
 * screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void run() throws Exception {
        MediaStoreStub.register(new File(System.getProperty("photos", "target/photos")));
        String name = System.getProperty("activity", "com.velsavex.funnyface.HomeActivity");
        Intent intent = new Intent();
        String helper = System.getProperty("helper");
        if (helper != null) {
            intent.putExtra("INTENT_HELPER_CLASS", helper);
            boolean camera = CameraHost.class.isAssignableFrom(Class.forName(helper).getConstructors()[0].getParameterTypes()[0]);
            name = (camera ? ExampleCamera.class : ExampleEditor.class).getName();
        }
        String images = System.getProperty("images");
        if (images != null) {
            intent.putStringArrayListExtra("INTENT_IMAGE_PATHS", new ArrayList<>(Arrays.asList(images.split(","))));
        }
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        String button = System.getProperty("button");
        if (button != null) {
            activity.findViewById(activity.getResources().getIdentifier(button, "id", activity.getPackageName())).performClick();
        }
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + file.getAbsolutePath() + " of " + activity.getClass().getName());
    }
}
