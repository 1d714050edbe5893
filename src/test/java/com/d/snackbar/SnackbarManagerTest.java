/*
 * Checks under Robolectric that a message queued through SnackbarManager appears on the activity
 * once the main looper runs, and that several resource ids and a string resource keep fixed
 * values.
 */
package com.d.snackbar;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.design.widget.Snackbar;
import android.widget.TextView;

import com.welvavex.app.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SnackbarManagerTest {

    @Test
    public void showsQueuedSnackbarWithDefaultsFromPinnedIds() {
        Activity activity = Robolectric.setupActivity(android.support.v7.app.AppCompatActivity.class);
        SnackbarManager manager = SnackbarManager.from(activity);
        manager.newBuilder("Syncing").setDuration(Snackbar.LENGTH_INDEFINITE).show();
        // Showing goes through the main looper's queue, so the queue must be drained before the
        // text view can be found.
        ShadowLooper.idleMainLooper();

        TextView text = activity.findViewById(R.id.snackbar_text);
        assertEquals("Syncing", text.getText().toString());
        // Raw ids are compared with the generated R fields, so any renumbering of these resources
        // fails here.
        assertEquals(0x7f080166, R.id.snackbar_text);
        assertEquals(0x7f050050, R.color.default_background);
        assertEquals("OK", activity.getString(0x7f0e0084));
    }
}
