/*
 * Tests MainActivity's firmware page: pull-to-refresh filling the list and the row buttons, the
 * firmware search dialog with results and past queries, and a search made while the content server
 * is stopped. Before each test, showFirmwarePage selects the tab at index 6, waits for the page's
 * swipe layout and keeps its parent as the page root. pull fakes the drag and finishes the
 * spinner's animation. assertOpensDetail takes the next started intent and checks that it opens
 * FirmwareDetailActivity for a given id.
 */
package com.welvavex.app.free.ui.firmware;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welvavex.app.free.R;
import com.welvavex.app.free.testing.AppRun;
import com.welvavex.app.free.ui.activities.FirmwareDetailActivity;
import com.welvavex.app.free.ui.activities.MainActivity;
import com.welvavex.app.free.ui.search.SearchDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;

import server.Servers;

@RunWith(RobolectricTestRunner.class)
public class FirmwareListFragmentTest {

    private MainActivity activity;
    /**
     * Parent of the swipe layout, used as the page root for the list, empty-text and row lookups.
     */
    private View view;

    @Before
    public void showFirmwarePage() {
        activity = AppRun.start(MainActivity.class);
        ((TabLayout) activity.findViewById(R.id.indicator)).getTabAt(6).select();
        // The page's views exist only once the pager has created the page's fragment, so the
        // lookup waits for them.
        AppRun.until("the firmware page", () -> activity.findViewById(R.id.swipeRefreshLayout_firmware_list) != null);
        view = (View) activity.findViewById(R.id.swipeRefreshLayout_firmware_list).getParent();
    }

    @Test
    public void pullToRefreshShowsSyncedFirmwaresAndRowButtonsOpenThem() throws Exception {
        RecyclerView list = view.findViewById(R.id.recyclerview_fragment_firmware_list);
        SwipeRefreshLayout refresh = view.findViewById(R.id.swipeRefreshLayout_firmware_list);
        pull(refresh);
        // Waits for rows and for the spinner to stop, so the later checks see the finished refresh
        // and not a partly filled list.
        AppRun.until("the synced rows", () -> list.getChildCount() > 0 && !refresh.isRefreshing());
        // Once rows are present, the empty-list text is hidden.
        assertEquals(View.GONE, view.findViewById(R.id.text_empty_firmware_list).getVisibility());
        View row = list.getChildAt(0);
        assertEquals("SM-T820 - United Kingdom", ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());

        row.findViewById(R.id.button_download_item_firmware).performClick();
        // The download button starts an ACTION_VIEW intent on the firmware's download URL; id 6 in
        // the URL matches the detail id checked next.
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://firmware.example/download/6", download.getDataString());
        row.findViewById(R.id.button_more_info_item_firmware).performClick();
        // The more-info button on the same row opens the detail screen for firmware 6.
        assertOpensDetail(6);
    }

    @Test
    public void searchesFirmwareByModelOpensItAndListsPastQueries() {
        shadowOf(activity).clickMenuItem(R.id.action_search);
        // Idling the main looper lets the dialog fragment's transaction commit, so
        // findFragmentByTag can find it.
        ShadowLooper.idleMainLooper();
        View search = ((SearchDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("searchView-firmware")).getView();
        EditText input = search.findViewById(R.id.searchableEdittext);
        RecyclerView results = search.findViewById(R.id.recyclerview_search_result);

        input.setText("SM-G965F");
        // onEditorAction with IME_ACTION_SEARCH submits the query as the keyboard's search key
        // would.
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        AppRun.until("the search results", () -> results.getChildCount() > 0);
        results.getChildAt(0).performClick();
        assertOpensDetail(4);

        RecyclerView suggestions = search.findViewById(R.id.recyclerview_suggestion);
        // Clearing the field brings back the suggestion list, which should hold just the one query
        // made above.
        search.findViewById(R.id.searchableClearButton).performClick();
        AppRun.until("the past query", () -> suggestions.getChildCount() == 1);
        assertEquals("SM-G965F", ((TextView) suggestions.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aSearchWithoutTheServerEndsItsSpinner() throws Exception {
        shadowOf(activity).clickMenuItem(R.id.action_search);
        ShadowLooper.idleMainLooper();
        View search = ((SearchDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("searchView-firmware")).getView();
        EditText input = search.findViewById(R.id.searchableEdittext);
        // With the content server stopped, the search request fails.
        Servers.content().stop();
        try {
            input.setText("SM-G965F");
            input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
            // On failure the back button takes the spinner's place and the progress indicator is
            // gone.
            AppRun.until("the back button in the spinner's place", () -> search.findViewById(R.id.searchableBackButton).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, search.findViewById(R.id.indicator_search).getVisibility());
        } finally {
            // The finally block restarts the server on its usual port, so tests that run after
            // this one find it up.
            Servers.content().start(Servers.CONTENT_PORT);
        }
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks the next started
     * activity. A missing extra reads as 0, which fails the id check.
     */
    private void assertOpensDetail(int firmwareId) {
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(FirmwareDetailActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(firmwareId, info.getIntExtra("arg_item_id", 0));
    }

    /**
     * Drags the list down past the refresh distance. Robolectric runs the spinner's animation but
     * never calls the spinner view's onAnimationEnd, where the layout reports the refresh, so the
     * test calls it on the spinner, the layout's second child, as the framework would.
     */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // Every event shares one timestamp and the horizontal centre. The down is at y 10, ten
        // moves go from 40 to 400 in steps of 40, and the up is at 400.
        long time = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 40; y <= 400; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, 400, 0));
        // Idling the main looper runs the animation the release posted, before onAnimationEnd is
        // called by hand.
        ShadowLooper.idleMainLooper();
        // getDeclaredMethod on View finds the protected method, and setAccessible lets the test
        // call it on the spinner from outside the view.
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        animationEnd.invoke(layout.getChildAt(1));
    }
}
