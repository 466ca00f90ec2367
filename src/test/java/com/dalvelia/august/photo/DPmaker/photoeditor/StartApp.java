package com.dalvelia.august.photo.DPmaker.photoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (mvn -B test -Pstart): launches the app as a device does and leaves a picture of the
 * screen it reaches in target/screens. Its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A device creates the manifest's providers; Robolectric leaves that to the caller.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // Returns null when the manifest has no launcher activity, and the next line then fails on
        // it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(launcher, launch).setup();
        // The main looper is paused in Robolectric, so this runs what was posted with delays of up
        // to six seconds. Whatever the launcher starts after such a delay has then been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        // Robolectric only records what the app started; a device would show it.
        Intent started = shadowOf(app).getNextStartedActivity();
        // started is null if the launcher started nothing in those six seconds, and this line then
        // throws.
        Activity shown = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started: " + launcher.getName() + " -> shown: " + shown.getClass().getName());

        View root = shown.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this needs the decor view laid out by
        // setup().
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File screens = new File("target/screens");
        screens.mkdirs();
        File file = new File(screens, shown.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file.getAbsolutePath());
    }
}
