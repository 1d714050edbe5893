/*
 * Each test opens SamFitActivity from the main screen's drawer; the notification list shows rows
 * stored by NotificationsProvider at its contentUri. Rows are added either through the dialog
 * (type into the model and product code fields, click the first suggestion, then Save) or by
 * inserting straight into the provider. A save is checked two ways: saveRequest reads the sync
 * status Robolectric recorded for the first account of the app's type on AUTHORITY, and
 * savedOnServer counts matching entries in the server's notification lists. The premium test marks
 * a server user premium before signing in, and endPremium removes the mark after every test.
 */
package com.welvavex.app.free.ui.activities;

import android.accounts.AccountManager;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welvavex.app.free.R;
import com.welvavex.app.free.authorization.AuthTokenManager;
import com.welvavex.app.free.provider.NotificationsProvider;
import com.welvavex.app.free.testing.AppRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.Servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * SamFit's notification list: adding through the dialog with the stand-in's models and product
 * codes, deleting by swipe and by the menu, each saved through the notifications sync (which
 * reaches the server for a premium user only), and what Save does without picked suggestions.
 */
@RunWith(RobolectricTestRunner.class)
public class SamFitActivityTest {

    /**
     * Sync status is recorded per account and authority, so this must be the same authority the
     * app requests its notifications sync on.
     */
    private static final String AUTHORITY = "com.welvavex.app.free.notifications.contentprovider";

    @After
    public void endPremium() {
        Servers.content().getUser("alice").remove("premium");
    }

    private SamFitActivity open() {
        return open(AppRun.launch());
    }

    private SamFitActivity open(MainActivity main) {
        AppRun.pickFromDrawer(main, R.id.item_samfit);
        return AppRun.next(main, SamFitActivity.class);
    }

    private View openDialog(SamFitActivity activity) {
        // The add button must be visible before it is clicked.
        View fab = activity.findViewById(R.id.floatingActionButton_news_details_fragment);
        assertEquals(View.VISIBLE, fab.getVisibility());
        fab.performClick();
        // The dialog is shown under the tag "dialog"; the other helpers use that tag to find it,
        // and its absence shows the dialog closed.
        AppRun.until("the dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
    }

    /** Types into the field and picks the first suggestion the stand-in gives. */
    private void typeAndPick(View dialog, int field, String text, int results) {
        EditText edit = dialog.findViewById(field);
        edit.requestFocus();
        edit.setText(text);
        RecyclerView list = dialog.findViewById(results);
        AppRun.until("suggestions for " + text, () -> list.getChildCount() > 0);
        // Clicking the first suggestion is what counts as picking it; typed text alone is not a
        // pick.
        list.getChildAt(0).performClick();
    }

    /** Picks the stand-in's first model and product code for the texts typed, and saves. */
    private void pickAndSave(SamFitActivity activity, View dialog, String model, String pcode) {
        typeAndPick(dialog, R.id.dialogModel, model, R.id.model_search_result);
        typeAndPick(dialog, R.id.dialogPcode, pcode, R.id.pcode_search_result);
        dialog.findViewById(R.id.dialogSave).performClick();
        // The dialog closes only on a valid save; on an invalid one it stays open, so this wait
        // would not end.
        AppRun.until("the dialog closed", () -> activity.getSupportFragmentManager().findFragmentByTag("dialog") == null);
    }

    private RecyclerView rows(SamFitActivity activity) {
        return activity.findViewById(R.id.recyclerview_fragment_notification);
    }

    private void insert(SamFitActivity activity, String model, String pcode) {
        ContentValues values = new ContentValues();
        values.put("model", model);
        values.put("pcode", pcode);
        activity.getContentResolver().insert(NotificationsProvider.contentUri, values);
    }

    private int storedRows(SamFitActivity activity) {
        // A null projection and selection count every stored row.
        try (Cursor cursor = activity.getContentResolver().query(NotificationsProvider.contentUri, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    private Bundle saveRequest(SamFitActivity activity) {
        ShadowContentResolver.Status status = ShadowContentResolver.getStatus(
                AccountManager.get(activity).getAccountsByType(AuthTokenManager.ACCOUNT_TYPE)[0], AUTHORITY);
        // Null means no sync was requested; otherwise these are the extras Robolectric recorded
        // for the request.
        return status.syncRequests > 0 ? status.syncExtras : null;
    }

    /** How many devices' lists on the server hold the notification. */
    private static int savedOnServer(String model, String pcode) {
        // Counts entries, not lists, so one list holding the pair twice adds two.
        int lists = 0;
        for (JsonObject list : Servers.content().getNotificationLists().values()) {
            for (JsonElement notification : list.getAsJsonArray("notifications")) {
                JsonObject n = notification.getAsJsonObject();
                if (model.equals(n.get("model").getAsString()) && pcode.equals(n.get("pcode").getAsString())) {
                    lists++;
                }
            }
        }
        return lists;
    }

    private static void swipeRight(RecyclerView list, View row) {
        // Touches along the row's vertical middle so that every event stays on that row.
        float y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // Down at x = 1, then ten moves at step × width / 11, 10 ms apart, and up at 10/11 of the
        // width after 110 ms; a 1100 px list gives moves at 100, 200 … 1000 and the up at 1000.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1, y, 0));
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, step * list.getWidth() / 11f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, list.getWidth() * 10 / 11f, y, 0));
    }

    @Test
    public void dialogAddsThePickedModelAndProductCodeAndAPremiumUsersAddAndDeleteReachTheServer() throws InterruptedException {
        MainActivity main = AppRun.launch();
        Servers.content().getUser("alice").addProperty("premium", true);
        AppRun.signIn(main, "alice", "alice-secret");
        SamFitActivity activity = open(main);
        // The server may already hold this pair, so later checks compare against this starting
        // count.
        int saved = savedOnServer("SM-G960F", "BTU");
        View dialog = openDialog(activity);

        EditText model = dialog.findViewById(R.id.dialogModel);
        model.requestFocus();
        model.setText("SM");
        Thread.sleep(1000);
        // The real one-second sleep and the idle let any delayed lookup run; the two letters still
        // show no suggestion list.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, dialog.findViewById(R.id.model_search_container).getVisibility());

        pickAndSave(activity, dialog, "SM-G96", "BTU");
        // The pick replaces the typed prefix with the full model.
        assertEquals("SM-G960F", model.getText().toString());
        // The product code field is enabled once a model has been picked.
        assertTrue(dialog.findViewById(R.id.dialogPcode).isEnabled());

        RecyclerView rows = rows(activity);
        AppRun.until("the new row", () -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        assertEquals("SM-G960F", ((TextView) row.findViewById(R.id.model_model)).getText().toString());
        assertEquals("Galaxy S9", ((TextView) row.findViewById(R.id.model_name)).getText().toString());
        assertEquals("BTU", ((TextView) row.findViewById(R.id.country_pcode)).getText().toString());
        assertEquals("United Kingdom", ((TextView) row.findViewById(R.id.country_name)).getText().toString());
        // The count rises by exactly one, so the add reached the server once.
        AppRun.until("the list saved on the server", () -> savedOnServer("SM-G960F", "BTU") == saved + 1);

        rows.getChildAt(0).performLongClick();
        // The long press selects the row; idling lets the menu update before delete is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).clickMenuItem(R.id.action_delete);
        AppRun.until("the deletion saved on the server", () -> savedOnServer("SM-G960F", "BTU") == saved);
    }

    @Test
    public void aPickEndsTheModelLookupAndSaveAddsOnlyPickedSuggestions() throws InterruptedException {
        SamFitActivity activity = open();
        View dialog = openDialog(activity);

        // An empty dialog is refused with a toast about the product code, and the dialog stays
        // open.
        dialog.findViewById(R.id.dialogSave).performClick();
        assertEquals("Product code must be at least 3 charachers.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("dialog").isAdded());

        // the model field focused twice: after the pick no lookup is left to reopen its list
        dialog.findViewById(R.id.dialogModel).requestFocus();
        dialog.findViewById(R.id.dialogModel).clearFocus();
        typeAndPick(dialog, R.id.dialogModel, "SM-G96", R.id.model_search_result);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, dialog.findViewById(R.id.model_search_container).getVisibility());

        // a picked code edited by hand is not saved
        EditText pcode = dialog.findViewById(R.id.dialogPcode);
        typeAndPick(dialog, R.id.dialogPcode, "BTU", R.id.pcode_search_result);
        // The product code is changed by hand after the pick, so it no longer matches a
        // suggestion.
        pcode.setText("XEF");
        dialog.findViewById(R.id.dialogSave).performClick();
        assertEquals("Pick the model and product code from the suggestions.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("dialog").isAdded());
        // Neither refused save stored a row.
        assertEquals(0, storedRows(activity));
    }

    @Test
    public void swipeDeletesTheRowUnlessUndoIsPressed() {
        SamFitActivity activity = open();
        // Rows inserted straight into the provider skip the dialog and its checks.
        insert(activity, "SM-G960F", "BTU");
        insert(activity, "SM-G965F", "DBT");
        RecyclerView rows = rows(activity);
        AppRun.until("the rows", () -> rows.getChildCount() == 2);

        swipeRight(rows, rows.getChildAt(0));
        // The adapter drops the row at once while the stored row remains until the snackbar's time
        // passes.
        AppRun.until("the row swiped off", () -> rows.getAdapter().getItemCount() == 1);
        activity.findViewById(R.id.snackbar_action).performClick();
        // Undo puts the row back in the adapter right away.
        assertEquals(2, rows.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(2, storedRows(activity));
        // After four seconds of main-looper time both rows are still stored and no sync was
        // requested.
        assertNull(saveRequest(activity));

        // the second row is swiped before the first one's snackbar times out
        AppRun.until("the row back", () -> rows.getChildCount() == 2);
        swipeRight(rows, rows.getChildAt(0));
        AppRun.until("the other row moved up", () -> rows.getChildCount() == 1);
        swipeRight(rows, rows.getChildAt(0));
        // Once both swipes' time has run out, both rows are gone and the sync request carries
        // SAVE_NOTIFICATIONS.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(0, storedRows(activity));
        assertTrue(saveRequest(activity).getBoolean("SAVE_NOTIFICATIONS"));
    }

    @Test
    public void longPressSelectsARowForTheMenuDeleteAGuestsListStaysOnTheDeviceAndEditShowsTheOtherActions() {
        SamFitActivity activity = open();
        // Starting number of server lists; a guest's changes must leave it unchanged.
        int lists = Servers.content().getNotificationLists().size();
        pickAndSave(activity, openDialog(activity), "SM-G96", "BTU");
        pickAndSave(activity, openDialog(activity), "SM-G965", "DBT");
        RecyclerView rows = rows(activity);
        AppRun.until("the rows", () -> rows.getChildCount() == 2);
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertFalse(menu.findItem(R.id.action_delete).isVisible());

        // A long press checks the row's box and shows the delete action, which is hidden before
        // any row is selected.
        rows.getChildAt(1).performLongClick();
        AppRun.until("the delete action", () -> menu.findItem(R.id.action_delete).isVisible());
        assertTrue(((CheckBox) rows.getChildAt(1).findViewById(R.id.checkBox)).isChecked());
        shadowOf(activity).clickMenuItem(R.id.action_delete);
        AppRun.until("the row deleted", () -> rows.getChildCount() == 1);
        // The row left is the second pick's model, so the row deleted at child index 1 held the
        // first pick.
        assertEquals("SM-G965F", ((TextView) rows.getChildAt(0).findViewById(R.id.model_model)).getText().toString());
        // A sync is requested even for a guest; whether it reaches the server is checked after the
        // refresh.
        assertTrue(saveRequest(activity).getBoolean("SAVE_NOTIFICATIONS"));
        // a refresh keeps the added row and doesn't bring the deleted one back: nothing reached the server
        AppRun.pullToRefresh(activity.findViewById(R.id.swipeRefreshLayout));
        AppRun.until("the refresh's end", () -> AppRun.snackbars(activity).contains("Updated notifications successfully"));
        assertEquals(1, storedRows(activity));
        // The number of server lists is the same as before, so the guest's list stayed on the
        // device.
        assertEquals(lists, Servers.content().getNotificationLists().size());

        shadowOf(activity).clickMenuItem(R.id.action_edit);
        // Choosing edit hides the edit action and shows share, sort and delete.
        assertFalse(menu.findItem(R.id.action_edit).isVisible());
        assertTrue(menu.findItem(R.id.action_share).isVisible());
        assertTrue(menu.findItem(R.id.action_sort).isVisible());
        assertTrue(menu.findItem(R.id.action_delete).isVisible());
    }

    @Test
    public void aLongPressedRowAloneStaysCheckedWhileItsRowsAreReusedOnScrolling() {
        SamFitActivity activity = open();
        for (int i = 0; i < 30; i++) {
            // Thirty rows, models SM-G910F through SM-G939F, so the list is far taller than the
            // screen.
            insert(activity, "SM-G9" + (10 + i) + "F", "BTU");
        }
        RecyclerView rows = rows(activity);
        AppRun.until("the rows", () -> rows.getAdapter().getItemCount() == 30 && rows.getChildCount() > 0);
        rows.getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Scrolling far past the end reuses row views for other items; none may keep the first
        // row's check.
        rows.scrollBy(0, 100000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertFalse(((CheckBox) rows.getChildAt(i).findViewById(R.id.checkBox)).isChecked());
        }
        rows.scrollBy(0, -100000);
        // Delete removes only the one long-pressed row, leaving 29.
        shadowOf(activity).clickMenuItem(R.id.action_delete);
        assertEquals(29, storedRows(activity));
    }
}
