/*
 * A single Robolectric test starts one activity. For up to ten rounds it drains the main looper,
 * waits, and launches whatever activity the current one started, so a chain of start screens is
 * followed to its end. It then prints the final screen's class and visible texts, plus the texts
 * of a dialog if one is showing, and draws the window into a PNG file.
 */
package com.obtenex.doctor;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): boots the app from the manifest's launcher, or from the activity
 * named by -Dstart.activity, with the server stand-in running; follows the screens it starts;
 * prints the screen shown and its texts and saves a picture of it as target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTest {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("start.activity");
        Intent intent;
        // With the property unset or empty, the manifest's launcher intent is used; the assert
        // fails if the manifest has none.
        if (name == null || name.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage("com.obtenex.doctor");
        } else {
            intent = new Intent().setClassName("com.obtenex.doctor", name);
        }
        assertNotNull("no launcher activity in the manifest", intent);
        Activity activity = launch(intent);
        // Ten rounds cap the chain. waitFor with an always-true condition just idles the looper
        // once, so each round runs queued work before and after a 300 ms pause that lets timers
        // and io replies land.
        for (int i = 0; i < 10; i++) {
            waitFor(() -> true);
            Thread.sleep(300);
            waitFor(() -> true);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) break;
            activity = launch(next);
        }
        System.out.println("== Screen: " + activity.getClass().getName());
        System.out.print(texts(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== Dialog:");
            System.out.print(texts(dialog.getWindow().getDecorView()));
        }
        save(activity.getWindow().getDecorView(), new File("target/screen.png"));
        System.out.println("== Picture: target/screen.png");
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The class is resolved from the intent's component, so each followed intent must name its
        // target explicitly.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void save(View root, File file) throws Exception {
        // createBitmap rejects a zero width or height, so an unlaid-out window still yields a 1x1
        // picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the target folder when it does not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
