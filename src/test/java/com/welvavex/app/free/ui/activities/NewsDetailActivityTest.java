/*
 * The screen is opened either straight from an intent built for post id 1, or from a browsable
 * view link that the manifest sends to SplashActivity, which then starts the detail screen. Each
 * test waits for the blocks RecyclerView to fill, then uses kinds to compare each child's view
 * class with the block kinds the post should show, and text to read trimmed labels. Because the
 * screen is tall, every block is a child at the same time, so child counts equal block counts. The
 * comments button switches the same RecyclerView between the post's blocks and its comment rows,
 * and the first test checks that switching does not lose or mix their state.
 */
package com.welvavex.app.free.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.welvavex.app.free.FullScreenImage;
import com.welvavex.app.free.NewsDetailIntents;
import com.welvavex.app.free.R;
import com.welvavex.app.free.SplashActivity;
import com.welvavex.app.free.provider.SamContentProvider;
import com.welvavex.app.free.testing.AppRun;
import com.welvavex.app.free.ui.widgets.SamGalleryGridView;
import com.welvavex.app.free.ui.widgets.SamImageView;
import com.welvavex.app.free.ui.widgets.SamSourcesView;
import com.welvavex.app.free.ui.widgets.SamTextView;
import com.welvavex.app.free.ui.widgets.SamVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The news detail screen: a post opened by id (list rows, pushes) or by a news link's name through
 * SplashActivity, its blocks, its image full screen, its video, its comments and its menu. A tall screen
 * lays out every block at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class NewsDetailActivityTest {

    @Test
    public void postByIdShowsItsBlocksItsImageFullScreenAndItsComments() {
        NewsDetailActivity detail = AppRun.start(NewsDetailActivity.class, NewsDetailIntents.createNewsIntent(1));
        RecyclerView blocks = detail.findViewById(R.id.recyclerview_news_details_fragment);
        // Six children means every block of post 1 is laid out.
        AppRun.until("the post's blocks", () -> blocks.getChildCount() == 6);
        assertEquals("Galaxy S9 camera tips for low light", text(detail.findViewById(R.id.text_title_news_details_fragment)));
        assertEquals(Arrays.asList(SamTextView.class, SamImageView.class, SamTextView.class, SamGalleryGridView.class,
                SamTextView.class, SamSourcesView.class), kinds(blocks));
        assertEquals("The S9 switches its aperture on its own in dim scenes.", text(blocks.getChildAt(0)));
        // The gallery block is child 3, and its three children are its images.
        assertEquals(3, ((ViewGroup) blocks.getChildAt(3)).getChildCount());
        // The sources block lists its entries as children; the first one reads "Source 1".
        assertEquals("Source 1", text(((ViewGroup) blocks.getChildAt(5)).getChildAt(0)));
        View commentsButton = detail.findViewById(R.id.floatingActionButton_news_details_fragment);
        assertEquals(View.VISIBLE, commentsButton.getVisibility());
        // fetched from the content API, the post is kept and marked seen
        try (Cursor post = detail.getContentResolver().query(Uri.parse(SamContentProvider.newsUri + "/1"),
                new String[]{"push_seen"}, null, null, null)) {
            assertTrue(post.moveToFirst());
            // A push_seen value of 1 shows that opening the post marked it as seen.
            assertEquals(1, post.getInt(0));
        }

        // Child 1 is the image block; clicking it opens FullScreenImage.
        blocks.getChildAt(1).performClick();
        FullScreenImage image = AppRun.next(detail, FullScreenImage.class);
        assertFalse(image.isFinishing());
        ImageView fullImage = image.findViewById(R.id.fullImage);
        AppRun.until("image 201 from the content API", () -> fullImage.getDrawable() instanceof TransitionDrawable);
        // Layer 1 of the crossfade TransitionDrawable is the loaded bitmap; layer 0 is what showed
        // before it.
        assertTrue(((TransitionDrawable) fullImage.getDrawable()).getDrawable(1) instanceof GlideBitmapDrawable);

        // pressed twice before the comments arrive: the post alone comes back
        commentsButton.performClick();
        commentsButton.performClick();
        // Checking the adapter's count as well as the child count shows that the adapter holds the
        // post again, and not just leftover child views.
        AppRun.until("the post's blocks again", () -> blocks.getChildCount() == 6 && blocks.getAdapter().getItemCount() == 6);
        commentsButton.performClick();
        // Four children alone are not enough: post blocks begin with a SamTextView and comment
        // rows do not, so this tells the two apart.
        AppRun.until("the comments", () -> blocks.getChildCount() == 4 && !(blocks.getChildAt(0) instanceof SamTextView));
        List<String> comments = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // In each comment row, the first child is a group whose child 0 holds the author and
            // child 2 the text.
            ViewGroup texts = (ViewGroup) ((ViewGroup) blocks.getChildAt(i)).getChildAt(0);
            comments.add(text(texts.getChildAt(0)) + ": " + text(texts.getChildAt(2)));
        }
        assertEquals(Arrays.asList("joe: Does this work on the S9+ too?", "Anna Berg: Yes, the S9+ has the same main camera.",
                "joe: Thanks!", "kim: Great tips, the night shots look much better now."), comments);
        int[] indents = new int[4];
        for (int i = 0; i < 4; i++) {
            indents[i] = blocks.getChildAt(i).getPaddingLeft();
        }
        // The first three comments form a chain of replies, each one level deeper; the fourth is
        // top level, so it shares the first one's indent.
        assertTrue("replies indented by level", indents[0] < indents[1] && indents[1] < indents[2]);
        assertEquals(indents[0], indents[3]);
        // shown again, the comments' rows are reused at other levels and keep no earlier indent
        commentsButton.performClick();
        AppRun.until("the post's blocks again", () -> blocks.getChildCount() == 6);
        commentsButton.performClick();
        AppRun.until("the comments again", () -> blocks.getChildCount() == 4 && !(blocks.getChildAt(0) instanceof SamTextView));
        for (int i = 0; i < 4; i++) {
            // If a reused row kept the padding from its earlier level, these values would differ.
            assertEquals(indents[i], blocks.getChildAt(i).getPaddingLeft());
        }
    }

    @Test
    public void newsLinkOpensThePostByItsNameItsVideoAndItsMenuSharesAndOpensIt() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://newsportal.example/news/note9-s-pen-remote"));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        // The manifest routes the browsable link to SplashActivity.
        assertEquals(SplashActivity.class.getName(),
                org.robolectric.RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // Setting the class makes the intent explicit, so starting it goes to SplashActivity with
        // the link's data.
        link.setClass(org.robolectric.RuntimeEnvironment.getApplication(), SplashActivity.class);
        NewsDetailActivity detail = AppRun.next(AppRun.start(SplashActivity.class, link), NewsDetailActivity.class);
        RecyclerView blocks = detail.findViewById(R.id.recyclerview_news_details_fragment);
        // This post has four blocks, one of them a video block.
        AppRun.until("the post's blocks", () -> blocks.getChildCount() == 4);
        assertEquals("Note9 S Pen remote explained", text(detail.findViewById(R.id.text_title_news_details_fragment)));
        assertEquals(Arrays.asList(SamTextView.class, SamVideoView.class, SamTextView.class, SamSourcesView.class), kinds(blocks));
        assertEquals("A double press switches between cameras.", text(blocks.getChildAt(2)));
        blocks.getChildAt(1).performClick();
        // Clicking the video block starts an activity whose data is a video URI built from the
        // block's id.
        assertEquals("vnd.youtube:pen-remote-demo", shadowOf(detail).getNextStartedActivity().getDataString());
        // a post without comments has no comments button
        assertEquals(View.GONE, detail.findViewById(R.id.floatingActionButton_news_details_fragment).getVisibility());

        shadowOf(detail).clickMenuItem(R.id.action_share);
        // The share action starts a chooser; the share intent itself is in its EXTRA_INTENT.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text begins with the post's link, then a blank line, then the title.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://newsportal.example/news/note9-s-pen-remote\n\nNote9 S Pen"));
        shadowOf(detail).clickMenuItem(R.id.action_open_external);
        // Opening externally builds a browser URI around the post's link, with external=1 added as
        // a query.
        assertEquals("googlechrome://navigate?url=https://newsportal.example/news/note9-s-pen-remote?external=1",
                shadowOf(detail).getNextStartedActivity().getDataString());
    }

    /**
     * A block's kind shows only in the class of its view, so the list of classes describes the
     * screen.
     */
    private static List<Class<?>> kinds(RecyclerView blocks) {
        List<Class<?>> kinds = new ArrayList<>();
        for (int i = 0; i < blocks.getChildCount(); i++) {
            kinds.add(blocks.getChildAt(i).getClass());
        }
        return kinds;
    }

    private static String text(View view) {
        // Trimmed so that whitespace around a view's text does not affect comparisons.
        return ((TextView) view).getText().toString().trim();
    }
}
