/*
 * Each test starts MainActivity through AppRun. The test reaches pager pages through page, which
 * waits until the pager's adapter has created the fragment at a position and its view. It reaches
 * the news search through dialog, which looks it up by the searchView-news tag. The qualifiers
 * give a 360 by 2000 dp screen, tall enough for the recycler to lay out the rows the tests count
 * with getChildCount. Tests that change the server's posts undo the change in a finally block.
 */
package com.welvavex.app.free.ui.fragments.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welvavex.app.free.R;
import com.welvavex.app.free.testing.AppRun;
import com.welvavex.app.free.ui.activities.MainActivity;
import com.welvavex.app.free.ui.activities.NewsDetailActivity;
import com.welvavex.app.library.adapters.TabPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import server.Servers;

/**
 * MainActivity's news pages: pull-to-refresh fills a page from the content API through
 * SyncManager, with its status in a snackbar; an open page lists what is stored while it is open;
 * a row opens its post; the pages' search action opens the news search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class NewsListFragmentTest {

    @Test
    public void pullToRefreshListsTheLatestPostsACategoryPageItsOwnAndARowOpensItsPost() {
        MainActivity main = AppRun.start(MainActivity.class);
        View latest = page(main, 0);
        SwipeRefreshLayout refresh = latest.findViewById(R.id.swipeRefreshLayout);
        RecyclerView rows = latest.findViewById(R.id.news_list_recyclerview);
        AppRun.pullToRefresh(refresh);
        AppRun.until("the sync's status", () -> AppRun.snackbars(main).contains("Syncing Latest news"));
        // Requires exactly 10 adapter items and more than one laid-out child, so an extra row in
        // the adapter would fail the count.
        AppRun.until("the 10 latest posts, no ad among them", () -> rows.getAdapter().getItemCount() == 10 && rows.getChildCount() > 1);
        assertEquals("Galaxy Watch announced", title(rows, 0));
        assertEquals(View.GONE, latest.findViewById(R.id.text_empty_news_list).getVisibility());
        // Moves the main looper's clock forward 3 seconds so that delayed work from the sync can
        // run before the end snackbar is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppRun.until("the sync's end", () -> AppRun.snackbars(main).contains("Updated news successfully"));
        assertFalse(refresh.isRefreshing());

        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2, false);
        RecyclerView tablets = page(main, 2).findViewById(R.id.news_list_recyclerview);
        // This category has two posts, and both should be laid out.
        AppRun.until("the Tablets posts", () -> tablets.getChildCount() == 2);
        assertEquals("Galaxy Tab S3 gets a new keyboard cover", title(tablets, 0));

        // Clicking the second Tablets row opens NewsDetailActivity for post 5.
        tablets.getChildAt(1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("arg_item_id", 0));
    }

    @Test
    public void anOpenCategoryPageListsThePostsStoredWhileItIsOpen() {
        // launch, unlike start, is expected to run the first-run sync that fills the Tablets page
        // with two posts.
        MainActivity main = AppRun.launch();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2, false);
        View page = page(main, 2);
        RecyclerView tablets = page.findViewById(R.id.news_list_recyclerview);
        AppRun.until("the first-run sync's Tablets posts", () -> tablets.getAdapter().getItemCount() == 2);

        JsonArray posts = Servers.content().getPosts();
        // Copies the fourth server post and gives it a new id, title and timestamp, so it lands in
        // the same category as a new post. The copy is appended to the server's live list.
        JsonObject post = posts.get(3).getAsJsonObject().deepCopy();
        post.addProperty("id", 12);
        post.addProperty("title", "Galaxy Tab S4 comes with DeX");
        post.addProperty("timestamp", 1525700000);
        posts.add(post);
        try {
            AppRun.pullToRefresh(page.findViewById(R.id.swipeRefreshLayout));
            // Waits for three items, all laid out, and expects the added post in the top row.
            AppRun.until("the new Tablets post", () -> tablets.getAdapter().getItemCount() == 3 && tablets.getChildCount() == 3);
            assertEquals("Galaxy Tab S4 comes with DeX", title(tablets, 0));
        } finally {
            // Removes the added post even if the checks fail, so other tests see the server's
            // original posts.
            posts.remove(post);
        }
    }

    @Test
    public void searchActionFindsPostsOpensAPickAndShowsPastQueries() {
        MainActivity main = AppRun.start(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.action_search);
        View search = dialog(main);
        EditText input = search.findViewById(R.id.searchableEdittext);
        input.setText("battery");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.recyclerview_search_result);
        // The query battery should give exactly three laid-out results, the first being the Galaxy
        // Watch post with id 10.
        AppRun.until("3 results", () -> results.getChildCount() == 3);
        assertEquals("Galaxy Watch announced", ((TextView) results.getChildAt(0).findViewById(R.id.title_search_result)).getText().toString());
        results.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10, next.getIntExtra("arg_item_id", 0));

        search.findViewById(R.id.searchableBackButton).performClick();
        // Idling lets the dialog's dismissal finish before the search action is pressed again.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(main).clickMenuItem(R.id.action_search);
        RecyclerView suggestions = dialog(main).findViewById(R.id.recyclerview_suggestion);
        // Reopening the search shows one suggestion, the query made above.
        AppRun.until("the past query", () -> suggestions.getChildCount() == 1);
        assertEquals("battery", ((TextView) suggestions.getChildAt(0).findViewById(R.id.title)).getText().toString());

        // the firmware page's own search action opens the firmware search
        dialog(main).findViewById(R.id.searchableBackButton).performClick();
        // The last pager page is the firmware page; its search action should open the firmware
        // dialog and not the news one.
        ViewPager pager = main.findViewById(R.id.pager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(main).clickMenuItem(R.id.action_search);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("searchView-firmware"));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("searchView-news"));
    }

    @Test
    public void aNewSearchListsOnlyItsOwnResults() throws Exception {
        MainActivity main = AppRun.start(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.action_search);
        View search = dialog(main);
        EditText input = search.findViewById(R.id.searchableEdittext);
        RecyclerView results = search.findViewById(R.id.recyclerview_search_result);
        input.setText("spotify");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        input.setText("battery");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // At least three means the second search has answered; any late results from the first
        // would push the count above three.
        AppRun.until("the results", () -> results.getAdapter().getItemCount() >= 3);
        Thread.sleep(1000); // the stand-in answers in milliseconds: a first search not cancelled has answered by now
        // Idling delivers anything the first search posted during the sleep, so the exact count of
        // 3 then shows the first search's results were not added.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, results.getAdapter().getItemCount());
    }

    /**
     * Reads the title from the laid-out child at a position, so the row must already be on screen.
     */
    private static String title(RecyclerView rows, int position) {
        return ((TextView) rows.getChildAt(position).findViewById(R.id.txtTitle)).getText().toString();
    }

    private static View page(MainActivity main, int position) {
        TabPagerAdapter pages = (TabPagerAdapter) ((ViewPager) main.findViewById(R.id.pager)).getAdapter();
        // Waits for both the fragment and its view, since the pager creates page fragments lazily.
        AppRun.until("page " + position, () -> pages.getFragment(position) != null && pages.getFragment(position).getView() != null);
        return pages.getFragment(position).getView();
    }

    private static Fragment dialogFragment(MainActivity main) {
        // Returns null while the news search is not shown.
        return main.getSupportFragmentManager().findFragmentByTag("searchView-news");
    }

    private static View dialog(MainActivity main) {
        // Waits until the news search fragment exists and has a view, so its children can be
        // looked up at once.
        AppRun.until("the news search", () -> dialogFragment(main) != null && dialogFragment(main).getView() != null);
        return dialogFragment(main).getView();
    }
}
