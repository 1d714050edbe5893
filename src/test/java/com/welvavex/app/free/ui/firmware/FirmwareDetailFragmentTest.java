/*
 * Opens FirmwareDetailActivity directly with a firmware id in arg_item_id, against the local test
 * servers. With id 2 it waits for the fetch to fill the title, checks that the firmware was stored
 * under FirmwareProvider, adds a notification row through the floating action menu, and follows
 * the share action to a text/plain send intent. With id 99, which the server does not know, it
 * waits for the failure snackbar. open makes sure the servers are up before setup runs the
 * activity's lifecycle.
 */
package com.welvavex.app.free.ui.firmware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.welvavex.app.free.R;
import com.welvavex.app.free.databinding.FragmentFirmwareDetailBinding;
import com.welvavex.app.free.provider.FirmwareProvider;
import com.welvavex.app.free.provider.NotificationsProvider;
import com.welvavex.app.free.testing.AppRun;
import com.welvavex.app.free.ui.activities.FirmwareDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Servers;

@RunWith(RobolectricTestRunner.class)
public class FirmwareDetailFragmentTest {

    @Test
    public void fetchesMissingFirmwareAndAddsItsNotificationRow() throws Exception {
        FirmwareDetailActivity activity = open(2);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        FragmentFirmwareDetailBinding binding = DataBindingUtil.getBinding(fragment.getView());

        // The title stays empty until the fetch answers, so a non-empty title marks the fetch as
        // done.
        AppRun.until("the firmware fetched", () -> binding.titleText.getText().length() > 0);
        assertEquals("SM-G960F Galaxy S9 - United Kingdom", binding.titleText.getText().toString());
        // The stored firmware is queried by appending its id to the provider URI; exactly one row
        // means the fetched firmware was written.
        try (Cursor stored = activity.getContentResolver().query(Uri.parse(FirmwareProvider.contentUri + "/2"), null, null, null, null)) {
            assertEquals(1, stored.getCount());
        }

        // The menu's second child adds the notification. The query has no selection, so
        // moveToFirst reads whichever row comes first, and the assertion expects that row to hold
        // the model, product code, name and country just added.
        binding.floatingActionMenu.getChildAt(1).performClick();
        try (Cursor row = activity.getContentResolver().query(NotificationsProvider.contentUri, new String[]{"model", "pcode", "name", "country"}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("SM-G960F|BTU|Galaxy S9|United Kingdom", row.getString(0) + "|" + row.getString(1) + "|" + row.getString(2) + "|" + row.getString(3));
        }

        shadowOf(activity).clickMenuItem(R.id.action_share);
        // The started activity is a chooser; the actual share intent travels inside it as
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("URL: https://firmware.example/download/2"));
        // IntentFilter.match returns a negative code on a mismatch, so a result of zero or more
        // confirms ACTION_SEND with a text/plain type.
        assertTrue(IntentFilter.create(Intent.ACTION_SEND, "text/plain").match(activity.getContentResolver(), share, false, "share") >= 0);
    }

    @Test
    public void unknownFirmwareReportsTheFailedFetch() throws Exception {
        FirmwareDetailActivity activity = open(99);
        AppRun.until("the failure snackbar", () -> AppRun.snackbars(activity).contains("Failed to fetch firmware"));
    }

    private static FirmwareDetailActivity open(int firmwareId) throws Exception {
        Servers.ensureStarted();
        Intent intent = new Intent().putExtra("arg_item_id", firmwareId);
        return Robolectric.buildActivity(FirmwareDetailActivity.class, intent).setup().get();
    }
}
