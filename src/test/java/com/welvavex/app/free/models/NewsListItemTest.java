/*
 * Runs NewsListItem values through NewsRepository and the news content provider: an insert with
 * and without the push flag, a read of one item, and a delete by post id. insert blocks on the
 * repository's observable until the write is done. read subscribes, then idles the main looper so
 * results delivered on that looper arrive before the list is read.
 */
package com.welvavex.app.free.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import com.welvavex.app.free.provider.SamContentProvider;
import com.welvavex.app.free.repository.NewsRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsListItemTest {

    /**
     * A new repository over the application's content resolver is built before each test.
     */
    private NewsRepository repository;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        repository = new NewsRepository(app, app.getContentResolver());
    }

    @Test
    public void rowRoundTripKeepsListsCommentsAndThePushMark() {
        NewsListItem post = new NewsListItem();
        post.id = 7;
        post.title = "Note9 review";
        post.excerpt = "A long look";
        post.content = "<p>Body</p>";
        post.numComments.approved = 12;
        // "Maker, Inc." and "a, b" each contain a comma inside one item, so the round trip checks
        // that list items with commas come back whole, not split.
        post.sources = Arrays.asList("Maker, Inc.", "Lab");
        post.via = Collections.singletonList("a, b");
        post.timestamp = 1500;
        insert(post, true);

        NewsListItem stored = read(post);
        assertTrue(stored.dbId > 0);
        assertEquals("A long look", stored.excerpt);
        assertEquals(12, stored.numComments.approved);
        assertEquals(post.sources, stored.sources);
        assertEquals(post.via, stored.via);
        assertFalse(stored.isPushNotReceived());
        assertFalse(stored.isIncomplete());

        // The same post id is inserted again with push false. The stored row shows the new title,
        // and the push mark from the first insert stays false.
        post.title = "Note9 review, updated";
        insert(post, false);
        stored = read(post);
        assertEquals("Note9 review, updated", stored.title);
        assertFalse(stored.isPushNotReceived());
    }

    @Test
    public void aRowIsDeletedByThePostIdThatQueryAndUpdateUse() {
        NewsListItem post = new NewsListItem();
        post.id = 7;
        insert(post, false);
        // The delete uri ends in the post id 7, not the row's dbId, and exactly one row must be
        // removed.
        assertEquals(1, RuntimeEnvironment.getApplication().getContentResolver()
                .delete(Uri.withAppendedPath(SamContentProvider.newsUri, "7"), null, null));
    }

    private void insert(NewsListItem post, boolean push) {
        // toBlocking().first() waits for the insert to finish, so the next read sees the row.
        repository.insertNews(new ArrayList<>(Collections.singletonList(post)), push).toBlocking().first();
    }

    private NewsListItem read(NewsListItem post) {
        List<NewsListItem> got = new ArrayList<>();
        // take(1) ends the subscription after the first emission. Without the idle below, got
        // could still be empty and get(0) would throw.
        repository.fetchNewsItem(post).take(1).subscribe(got::add);
        shadowOf(Looper.getMainLooper()).idle();
        return got.get(0);
    }
}
