package com.welvavex.app.free.testing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welvavex.app.free.R;
import com.welvavex.app.free.authenticator.AuthenticatorActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.welvavex.app.free.SplashActivity;
import com.welvavex.app.free.ui.activities.MainActivity;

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

    /** The app as launched: SplashActivity, on to MainActivity. */
    public static MainActivity launch() {
        return next(start(SplashActivity.class), MainActivity.class);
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

    /** Opens a drawer screen's drawer, taps the item and closes the drawer (its animation doesn't run here). */
    public static void pickFromDrawer(Activity from, int itemId) {
        DrawerLayout drawer = from.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        ((NavigationView) from.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(itemId, 0);
        drawer.closeDrawer(GravityCompat.START, false);
    }

    /** Signs in through a drawer screen's login item and the login screen; waits until the drawer shows the user. */
    public static void signIn(Activity from, String userName, String password) {
        pickFromDrawer(from, R.id.item_login);
        AuthenticatorActivity login = next(from, AuthenticatorActivity.class);
        ((EditText) login.findViewById(R.id.edit_user_name)).setText(userName);
        ((EditText) login.findViewById(R.id.edit_password)).setText(password);
        login.findViewById(R.id.button_sign_in).performClick();
        until(userName + " signed in", () -> userName.contentEquals(((TextView) from.findViewById(R.id.account_name)).getText()));
    }

    /** Pulls to refresh: runs the layout's refresh listener, as a finished pull gesture does. */
    public static void pullToRefresh(SwipeRefreshLayout layout) {
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
    }

    /** The texts of the snackbars the activity's window shows. */
    public static List<String> snackbars(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectSnackbars(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectSnackbars(View view, List<String> texts) {
        if (view.getId() == R.id.snackbar_text) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectSnackbars(((ViewGroup) view).getChildAt(i), texts);
            }
        }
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
