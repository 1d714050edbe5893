/*
 * Builds MainActivity with a controller so the test can pause and resume it, and moves the pager
 * straight to its last page. The test captures that page's view before the pause and reuses it
 * afterwards, so the final check reads the same view the resumed page updates. After the pause and
 * resume it pulls to refresh and waits for rows in the list's adapter.
 */
package com.welvavex.app.free.ui.fragments;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welvavex.app.free.R;
import com.welvavex.app.free.testing.AppRun;
import com.welvavex.app.free.ui.activities.MainActivity;
import com.welvavex.app.library.adapters.TabPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.Servers;

/**
 * The subscriptions that a page adds on each resume stay live after a pause: the firmware page,
 * paused and resumed, still shows what a refresh brings.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseRxFragmentTest {

    @Test
    public void aPageResumedAfterAPauseStillShowsNewRows() throws Exception {
        // The servers must be up before the activity is built, so the refresh has something to
        // answer it.
        Servers.ensureStarted();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager pager = controller.get().findViewById(R.id.pager);
        // The last index is the count minus one; for example, with 7 pages it is 6.
        int firmwarePage = pager.getAdapter().getCount() - 1;
        // Passing false skips the smooth scroll, so the page switch happens at once.
        pager.setCurrentItem(firmwarePage, false);
        AppRun.until("the firmware page", () -> ((TabPagerAdapter) pager.getAdapter()).getFragment(firmwarePage).getView() != null);
        View page = ((TabPagerAdapter) pager.getAdapter()).getFragment(firmwarePage).getView();
        // The resume re-adds the page's subscriptions; the refresh below only shows rows if those
        // subscriptions are live.
        controller.pause().resume();

        SwipeRefreshLayout refresh = page.findViewById(R.id.swipeRefreshLayout_firmware_list);
        AppRun.pullToRefresh(refresh);
        RecyclerView rows = page.findViewById(R.id.recyclerview_fragment_firmware_list);
        // Counts adapter items, not laid-out children, so rows that were not drawn still count.
        AppRun.until("the firmwares", () -> rows.getAdapter().getItemCount() > 0);
    }
}
