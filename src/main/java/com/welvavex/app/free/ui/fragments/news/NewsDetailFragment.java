/*
 * Shows one news article in a collapsing-toolbar screen and lets the reader swap the article body
 * for its comment thread in the same RecyclerView. onCreate turns the fragment arguments into a
 * content URI, and onStart subscribes to that URI. Each loaded NewsListItem goes to showNews,
 * which fills the header and feeds parsed ContentItems into the shared CommentAdapter. When the
 * local row is missing or incomplete, the article is fetched through SyncManager instead. The
 * comments button clears the adapter and streams comments in, flattening reply trees with a
 * nesting level. Pressing it again clears the adapter and rebuilds the article, which is why
 * uiBuilt is reset first.
 */
package com.welvavex.app.free.ui.fragments.news;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.customtabs.CustomTabsIntent;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.transition.Transition;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter;
import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.builders.Actions;
import com.google.firebase.appindexing.builders.Indexables;
import com.welvavex.app.free.R;
import com.welvavex.app.free.adapters.news.CommentItemAdapter;
import com.welvavex.app.free.adapters.news.GalleryItemAdapter;
import com.welvavex.app.free.adapters.news.ImageItemAdapter;
import com.welvavex.app.free.adapters.news.SourcesItemAdapter;
import com.welvavex.app.free.adapters.news.TextItemAdapter;
import com.welvavex.app.free.adapters.news.VideoItemAdapter;
import com.welvavex.app.free.di.FragmentComponent;
import com.welvavex.app.free.gcm.SamGcmListenerService;
import com.welvavex.app.free.images.ContextImageLoader;
import com.welvavex.app.free.models.Comment;
import com.welvavex.app.free.models.NewsListItem;
import com.welvavex.app.free.provider.SamContentProvider;
import com.welvavex.app.free.repository.NewsRepository;
import com.welvavex.app.free.service.NewsService;
import com.welvavex.app.free.sync.SyncManager;
import com.welvavex.app.free.ui.fragments.AnalyticsBaseFragment;
import com.welvavex.app.free.ui.model.ContentItem;
import com.welvavex.app.free.ui.model.ContentItemKinds;
import com.welvavex.app.free.ui.model.GalleryItem;
import com.welvavex.app.free.util.CursorTransformers;
import com.welvavex.app.free.util.AppUtils;
import com.welvavex.app.free.util.Logger;
import com.welvavex.app.free.util.TransitionListenerAdapter;
import com.welvavex.app.library.utils.AnimationUtils;
import com.squareup.sqlbrite.SqlBrite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

public class NewsDetailFragment extends AnalyticsBaseFragment {

    private static final String TAG = NewsDetailFragment.class.getSimpleName();

    /**
     * Filled by NewsDetailFragment_MembersInjector. syncManager loads articles that are missing locally,
     * commentService fetches comments and readStatusStore records the article as seen.
     */
    @Inject protected SyncManager syncManager;
    @Inject protected NewsService commentService;
    @Inject protected NewsRepository readStatusStore;

    /**
     * Built in onCreate from the arguments, and stays null if neither arg_item_id nor
     * arg_item_title is given. Its last path segment is the id or title that fetchArticle
     * receives.
     */
    private Uri newsUri;
    private CollapsingToolbarLayout collapsingToolbar;
    private Toolbar toolbar;
    private FloatingActionButton commentsFab;
    /**
     * True while the adapter holds comments instead of the article body; toggleComments flips it
     * and swaps the fab icon to match.
     */
    private boolean showingComments;
    private TextView titleText;
    private TextView authorText;
    private ImageView headerImage;
    private RecyclerView commentsList;
    /**
     * Set only once the parsed article has finished streaming into the adapter. While it is true,
     * showNews ignores further article emissions, so toggleComments must clear it before
     * rebuilding the body.
     */
    private boolean uiBuilt;

    /**
     * Holds the article query subscription from onStart and the seen-status and content
     * subscriptions made by showNews.
     */
    private final CompositeSubscription articleSubscriptions = new CompositeSubscription();
    /**
     * Last article passed to showNews. It is null until then, and share, open-external and onStop
     * all check for that.
     */
    private NewsListItem newsItem;
    /**
     * One adapter serves both modes: the article's content items and the comment list are never
     * shown together, and each mode clears it before filling it.
     */
    private CommentAdapter adapter;
    private SqlBrite sqlBrite;
    /**
     * The comment fetch that toggleComments starts; going back to the article or onDestroy ends it.
     */
    private Subscription commentsSubscription = Subscriptions.empty();

    @Override public void accept(FragmentComponent component) {
        component.inject(this);
    }

    public NewsDetailFragment() {
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // arg_item_id wins over arg_item_title. For example, id 123 gives <newsUri>/123 and title
        // foo gives <newsUri>/title/foo. getArguments() must not be null here.
        if (getArguments().containsKey("arg_item_id")) {
            int itemId = getArguments().getInt("arg_item_id");
            // Removes the opened id from SamGcmListenerService.newsTitles, guarded because that
            // static may not be set.
            if (SamGcmListenerService.newsTitles!=null){
                SamGcmListenerService.newsTitles.delete(itemId);
            }

            newsUri = Uri.parse(SamContentProvider.newsUri + "/" + itemId);
            Log.d("NewsHub", "News details id: " + newsUri);
        } else if (getArguments().containsKey("arg_item_title")) {
            String title = getArguments().getString("arg_item_title");
            newsUri = Uri.parse(SamContentProvider.newsUri + "/title/" + title);
        }

        Log.d("NewsHub", "News details id: " + newsUri);


        trackScreen("News Detail Fragment");
        // The adapter is created here, before any view exists, and onCreateView only attaches it
        // to the RecyclerView.
        adapter = new CommentAdapter(new ArrayList<>());
        sqlBrite = SqlBrite.create();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news_detail, container, false);


        // Installs this toolbar as the activity's action bar; the cast requires the host to be an
        // AppCompatActivity.
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        if (getActivity() != null && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        collapsingToolbar = (CollapsingToolbarLayout) rootView.findViewById(R.id.collapsingToolbarLayout_news_details_fragment);
        // The expanded title is made transparent so the title only shows in the collapsed bar,
        // while titleText carries it in the expanded header.
        collapsingToolbar.setExpandedTitleColor(Color.TRANSPARENT);

        titleText = (TextView) rootView.findViewById(R.id.text_title_news_details_fragment);
        authorText = (TextView) rootView.findViewById(R.id.text_author_news_details_fragment);
        headerImage = (ImageView) rootView.findViewById(R.id.news_top_image);
        commentsList = (RecyclerView) rootView.findViewById(R.id.recyclerview_news_details_fragment);

        commentsFab = (FloatingActionButton) rootView.findViewById(R.id.floatingActionButton_news_details_fragment);
        commentsFab.setOnClickListener(view -> {
            toggleComments();
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        commentsList.setLayoutManager(layoutManager);
        commentsList.setAdapter(adapter);

        return rootView;
    }

    /**
     * Switches between comment and article modes. Leaving comments resets uiBuilt and reruns
     * showNews with the stored article so the body is parsed again. Entering comments reads
     * newsItem.id, so it relies on showNews having stored an article.
     */
    private void toggleComments() {
        if (showingComments) {
            commentsFab.setImageResource(R.drawable.ic_comment_black_24dp);
            showingComments = false;
            uiBuilt = false;
            commentsSubscription.unsubscribe();
            adapter.clearItems();
            showNews(newsItem);

        } else {
            commentsFab.setImageResource(R.drawable.ic_clear_black_24dp);
            showingComments = true;
            adapter.clearItems();
            commentsSubscription = commentService.fetchComments(newsItem.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapIterable(comments -> {
                    // The fetched list is reversed before its comments are passed on one by one.
                    Collections.reverse(comments);
                    return comments;
                })
                .map(comment -> {
                    // Each top-level comment is added to the adapter unchanged as it passes,
                    // before its replies are flattened.
                    adapter.addItem(comment);
                    return comment;
                })
                .flatMap(comment -> flattenComments(comment))
                .subscribe(CommentAddCallback.create(adapter),
                    e -> Logger.logError(TAG, "Failed to fetch comments", e));
        }
    }

    /**
     * Top-level comments keep their own level, so their direct replies start at level 1.
     */
    @NonNull private Observable<Comment> flattenComments(Comment comment) {
        return flattenCommentTree(comment, 1);
    }

    // Replies with children are added to the adapter right away; leaf replies are emitted downstream
    @NonNull private Observable<Comment> flattenCommentTree(Comment comment, int level) {
        // Direct children are handled in order, and a child with replies recurses with level + 1.
        // For example, with A -> B -> C and a leaf D under A, B gets level 1, C gets level 2 and D
        // gets level 1.
        return Observable.from(comment.children())
            .flatMap(reply -> {
                Observable<Comment> replies;
                if (reply.children().size() > 0) {
                    adapter.addItem(reply.withLevel(level));
                    replies = flattenCommentTree(reply, level + 1);
                } else {
                    replies = Observable.just(reply.withLevel(level));
                }
                return replies;
            });
    }

    @Override public void onStart() {
        super.onStart();
        // Subscribes to the article each time the fragment starts, keeping the subscription in
        // articleSubscriptions.
        articleSubscriptions.add(subscribeArticle());
    }

    /**
     * Builds the App Indexing entry from title, content and url; a null url becomes an empty
     * string.
     */
    private Indexable buildIndexable(NewsListItem newsItem) {
        return Indexables.noteDigitalDocumentBuilder()
            .setName(newsItem.title)
            .setText(newsItem.content)
            .setUrl(newsItem.url != null ? newsItem.url : "").build();
    }

    private Action buildAction(NewsListItem newsItem) {
        // Uses the same null-url substitution as buildIndexable, so both describe the same link.
        return Actions.newView(newsItem.title, newsItem.url != null ? newsItem.url : "");
    }

    /**
     * Added in onResume and removed in onPause, so the window's shared-element exit transition
     * only animates the comment list while this fragment is resumed.
     */
    TransitionListenerAdapter transitionListener = new TransitionListenerAdapter() {
        @Override public void onTransitionStart(Transition transition) {
            AnimationUtils.hide(commentsList, 300);
        }
    };

    @Override public void onResume() {
        super.onResume();
        // getSharedElementExitTransition exists only from Lollipop on, hence this version check
        // here and the matching one in onPause.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Transition transition = getActivity().getWindow().getSharedElementExitTransition();
            transition.addListener(transitionListener);
        }
    }

    private Subscription subscribeArticle() {
        // Queries newsUri with the item projection. The sort string also carries LIMIT 1, so only
        // the newest row is read, and each row is mapped with NewsListItem::fromCursor.
        return sqlBrite.wrapContentProvider(getActivity().getContentResolver(), Schedulers.io())
            .createQuery(newsUri, NewsListItem.projection(), null, null, "time DESC LIMIT 1", true)
            .mapToOneOrDefault(NewsListItem::fromCursor, null)
            .compose(CursorTransformers.replayLatest())
            .flatMap(newsItem -> {
                // A local item that exists and is complete is used as is. Otherwise the article is
                // fetched by the URI's last segment, for example "123" or a title.
                return newsItem != null && !newsItem.isIncomplete() ?
                    Observable.just(newsItem) :
                    fetchArticle(newsUri.getLastPathSegment());
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::showNews,
                e -> Logger.logError(TAG, "Failed to update adapter", e));
    }

    @Override public void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Transition transition = getActivity().getWindow().getSharedElementExitTransition();
            transition.removeListener(transitionListener);
        }
    }

    @Override public void onStop() {
        // Passes the same kind of action that showNews registered, built from the stored article;
        // this is skipped when nothing was shown.
        if (newsItem != null) {
            FirebaseUserActions.getInstance().end(buildAction(newsItem));
        }
        super.onStop();
        articleSubscriptions.clear();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        commentsSubscription.unsubscribe();
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_news, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                // The share sheet uses buildShareIntent, which carries no extras while the article
                // is not loaded yet.
                startActivity(Intent.createChooser(buildShareIntent(), "NewsHub News"));
                break;
            case R.id.action_open_external:
                // Open-external does nothing until an article is loaded.
                if (newsItem != null) {
                    try {
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                        builder.setToolbarColor(getResources().getColor(R.color.primary_color));
                        CustomTabsIntent intent = builder.build();
                        intent.launchUrl(getContext(), Uri.parse("googlechrome://navigate?url=" + newsItem.url
                            + (String.valueOf(newsItem.url).contains("?") ? "&" : "?") + "external=1"));
                    } catch (Exception e) {
                        // The fallback targets the com.android.browser package directly; if no
                        // such activity exists, the Snackbar reports the failure.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(newsItem.url + (String.valueOf(newsItem.url).contains("?") ? "&" : "?") + "external=1"));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage("com.android.browser");
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e1) {
                            Snackbar.make(collapsingToolbar, "Chrome not found. Failed to open article",
                                Snackbar.LENGTH_LONG)
                                .show();
                        }
                    }
                }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a text/plain ACTION_SEND intent. EXTRA_TEXT is the url, a blank line, the raw title,
     * a blank line, then the stripped and trimmed content. For example, the title "A &amp; B"
     * appears as "A   B" in the subject but unchanged in the text.
     */
    private Intent buildShareIntent() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        if (newsItem != null) {
            String title = stripHtml(newsItem.title);
            String content = stripHtml(newsItem.content);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
            sendIntent.putExtra(Intent.EXTRA_TITLE, title);
            sendIntent.putExtra(Intent.EXTRA_TEXT,
                newsItem.url + "\n\n" + newsItem.title + "\n\n" + content.trim());
        }
        return sendIntent;
    }

    /**
     * Replaces tags, text from an unclosed '<' to a line end, the first leftover '>' with the text
     * before it on its line, and the &nbsp; and &amp; entities, each with a space. For example,
     * "<p>Hi&nbsp;there</p>" gives " Hi there ". html must not be null.
     */
    private String stripHtml(String html) {
        return html.replaceAll("<(.*?)\\>", " ")//Removes all items in brackets
            .replaceAll("<(.*?)\\\n", " ")
            .replaceFirst("(.*?)\\>", " ")
            .replaceAll("&nbsp;", " ")//Removes non-breaking spaces
            .replaceAll("&amp;", " ");//Removes ampersand entities
    }

    public void showNews(NewsListItem newsItem) {
        // Renders an article once: it is ignored when detached, when the item is null, or when the
        // article is already built. It stores the item, registers indexing and the view action,
        // fills the header, marks the item seen and streams parsed content into the adapter.
        if (getActivity() != null && newsItem != null && !uiBuilt) {
            this.newsItem = newsItem;

            FirebaseAppIndex.getInstance().update(buildIndexable(newsItem));
            FirebaseUserActions.getInstance().start(buildAction(newsItem));

            String title = Html.fromHtml(newsItem.title).toString();
            String date = AppUtils.formatLongDate(newsItem.timestamp);
            titleText.setText(title);
            authorText.setText(String.format("%s - %s", newsItem.author, date));

            // The comments fab is shown only when the article has approved comments.
            if (this.newsItem.numComments.approved > 0) {
                commentsFab.show();
            }

            int imageId = newsItem.headerImageId;
            // An image id of zero or below means there is no header image. Otherwise the id, as a
            // string, is the Glide model read through ContextImageLoader.
            if (imageId > 0) {
                ContextImageLoader imageLoader = new ContextImageLoader(getActivity());
                String url = String.valueOf(imageId);
                Glide.with(this).using(imageLoader).load(url).into(headerImage);
            }

            //set item as seen
            articleSubscriptions.add(Observable
                .just(newsItem)
                .flatMap(newsItem1 -> readStatusStore.markPushSeenAsync(newsItem1))
                .subscribe(pushSeen ->
                        Logger.logInfo(TAG, "Updated seen status: " + String.valueOf(pushSeen)),
                    e -> Logger.logError(TAG, "Failed to updated seen status", e)));

            // Parsed content reaches the adapter after a 300 ms delay, and ContentItemAddAction
            // appends each item. uiBuilt turns true only on completion, not on error.
            articleSubscriptions.add(Observable.from(parseContent(newsItem))
                .delay(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ContentItemAddAction.create(adapter),
                    e -> Logger.logError(TAG, "Failed to build UI", e),
                    () -> {
                        uiBuilt = true;
                    }));
        }
    }

    private Observable<NewsListItem> fetchArticle(String idOrTitle) {
        boolean isNumeric = AppUtils.isNumeric(idOrTitle);
        // A numeric segment goes to syncManager.getNewsItem and anything else to syncNewsItem, for
        // example "123" versus a title.
        return (isNumeric ? syncManager.getNewsItem(idOrTitle) : syncManager.syncNewsItem(idOrTitle))
            .retry((retryCount, e) -> {
                // Every failed attempt shows a Snackbar with its count. The lambda returns true
                // while the count is below 3, so a count of 3 ends the retries.
                Snackbar.make(collapsingToolbar, "Failed to fetch article. Retry: " + String.valueOf(retryCount),
                    Snackbar.LENGTH_LONG).show();
                return retryCount < 3;
            })
            .doOnError(e -> {
                // On error, shows a Snackbar and logs the exception.
                Snackbar.make(collapsingToolbar, "Failed to fetch article", Snackbar.LENGTH_LONG).show();
                Logger.logError(TAG, "Failed to search online.", e);
            });
    }

    /**
     * Splits article.content at [gallery=ids], [image=id] and [video=id] tags into alternating
     * TEXT and media items, ending with the trailing text and a GalleryItem of sources and via.
     * For example, "Intro [image=42] more" gives TEXT "Intro ", IMAGE "42", TEXT " more", then the
     * GalleryItem.
     */
    public ArrayList<ContentItem> parseContent(NewsListItem article) {
        String content = article.content;
        ArrayList<ContentItem> contentItems = new ArrayList<ContentItem>();
        // Each alternative also consumes one character after its value that is not '[', normally
        // the closing ']'. CASE_INSENSITIVE lets tags like [IMAGE=5] match too.
        Pattern pattern = Pattern.compile(
            "\\[gallery=([0-9,]+)[^\\[]|\\[image=([0-9]+)[^\\[]|\\[video=([^\\&\\?\\/\\\"\\]]+)[^\\[]",
            Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(content);
        // i marks where the previous tag ended, so each TEXT item is the text between two tags;
        // adjacent tags yield an empty TEXT item.
        int i = 0;
        while (matcher.find()) {
            String seq = "";
            try {
                if (matcher.group(1) != null) {
                    // Gallery ids are split on commas, so "1,2,3" gives three ids.
                    String[] imageIds = TextUtils.split(matcher.group(1), ",");
                    ArrayList<String> ids = new ArrayList<String>();
                    Collections.addAll(ids, imageIds);
                    Log.i("NewsHub", "Num Images: " + ids.size());
                    seq = content.substring(i, matcher.start());
                    i = matcher.end();
                    contentItems.add(new ContentItem(ContentItemKinds.Kind.TEXT, seq));
                    contentItems.add(new ContentItem(ContentItemKinds.Kind.GALLERY, ids));
                } else if (matcher.group(2) != null) {
                    seq = content.substring(i, matcher.start());
                    i = matcher.end();
                    contentItems.add(new ContentItem(ContentItemKinds.Kind.TEXT, seq));
                    contentItems.add(new ContentItem(ContentItemKinds.Kind.IMAGE, matcher.group(2)));
                } else if (matcher.group(3) != null) {
                    seq = content.substring(i, matcher.start());
                    i = matcher.end();
                    contentItems.add(new ContentItem(ContentItemKinds.Kind.TEXT, seq));
                    contentItems.add(new ContentItem(ContentItemKinds.Kind.VIDEO, matcher.group(3)));
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                Log.e("NewsHub", "Regexp matching error: " + matcher.groupCount(), e);
            }
            Log.d("NewsHub", "Seq length: " + seq.length());
        }
        // Everything after the last tag, or the whole content when there are no tags, becomes the
        // final TEXT item.
        String finalString = content.substring(i, content.length());
        contentItems.add(new ContentItem(ContentItemKinds.Kind.TEXT, finalString));
        contentItems.add(new GalleryItem(article.sources, article.via));
        return contentItems;
    }

    /**
     * Adapter for both article content and comments. The constructor registers one item adapter
     * for each content kind (text, image, video, gallery, sources and comment) before handing over
     * the initial list.
     */
    class CommentAdapter extends ListDelegationAdapter<List<ContentItem>> {

        public CommentAdapter(List<ContentItem> items) {
            delegatesManager.addDelegate(new TextItemAdapter());
            delegatesManager.addDelegate(new ImageItemAdapter());
            delegatesManager.addDelegate(new VideoItemAdapter());
            delegatesManager.addDelegate(new GalleryItemAdapter());
            delegatesManager.addDelegate(new SourcesItemAdapter());
            delegatesManager.addDelegate(new CommentItemAdapter());
            setItems(items);
        }

        public void addItem(ContentItem comment) {
            // Appends the item and notifies an insert at the old size; with 5 items, the new one
            // lands at position 5.
            int size = items.size();
            items.add(comment);
            notifyItemInserted(size);
        }

        public void clearItems() {
            // Reads the size before clearing, so the removal notice covers every former position
            // from 0 to size-1.
            int size = getItems().size();
            getItems().clear();
            notifyItemRangeRemoved(0, size);
        }
    }
}
