package com.welvavex.app.free.testing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import server.Servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * What the tests of the app's screens share: the stand-in servers, waiting for the app's work on
 * other threads while the main looper runs, following one screen to the next, and screenshots.
 */
public final class AppRun {

    private static final long TIMEOUT_MILLIS = 20000;

    private AppRun() { }

    /** Starts the stand-in servers (once per JVM), then creates, starts and resumes the activity. */
    public static <A extends Activity> A start(Class<A> activityClass) {
        return start(activityClass, null);
    }

    /** The same, for an activity started with an intent (extras, a link). */
    public static <A extends Activity> A start(Class<A> activityClass, Intent intent) {
        try {
            Servers.ensureStarted();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** Runs the main looper until the condition holds; fails after 20 seconds. */
    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits until the activity starts another screen, checks that it is of the class given, and creates it. */
    public static <A extends Activity> A next(Activity from, Class<A> activityClass) {
        Intent[] next = new Intent[1];
        until("a screen started from " + from.getClass().getSimpleName(),
                () -> (next[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(activityClass.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(activityClass, next[0]).setup().get();
    }

    /** Draws the activity's window into target/screens/NAME.png (real pixels under @GraphicsMode(NATIVE)). */
    public static File screenshot(Activity activity, String name) {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file;
    }
}
