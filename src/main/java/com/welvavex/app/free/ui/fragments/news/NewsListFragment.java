/*
 * Displays the news list for one category, or the whole feed when the type is LATEST, from an
 * observing content-provider query. Its rows go into a NewsAdapter wrapped by an AdMob adapter
 * that places content ads among them. onCreate builds both adapters and follows the user's premium
 * state to turn ads on or off. onResume starts the news query and the sync-status listener, and
 * onPause clears the shared subscription set, so each resume subscribes afresh. Pull-to-refresh
 * only asks SyncManager to sync: the list changes when the provider notifies the watched URI, and
 * sync status events drive the snackbar and the spinner.
 */
package com.welvavex.app.free.ui.fragments.news;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.clockbyte.admobadapter.AdmobRecyclerAdapterWrapper;
import com.clockbyte.admobadapter.EAdType;
import com.squareup.sqlbrite.SqlBrite;
import com.welvavex.app.free.NewsDetailIntents;
import com.welvavex.app.free.R;
import com.welvavex.app.free.ads.BannerAdRenderer;
import com.welvavex.app.free.ads.ContentAdBinder;
import com.welvavex.app.free.adapters.NewsAdapter;
import com.welvavex.app.free.authorization.UserRepository;
import com.welvavex.app.free.di.FragmentComponent;
import com.welvavex.app.free.models.Category;
import com.welvavex.app.free.models.NewsListItem;
import com.welvavex.app.free.models.SamUser;
import com.welvavex.app.free.provider.SamContentProvider;
import com.welvavex.app.free.sync.SyncManager;
import com.welvavex.app.free.ui.fragments.BaseRxFragment;
import com.welvavex.app.free.ui.search.NewsSearchDialogFragment;
import com.welvavex.app.free.util.ScreenUtils;
import com.welvavex.app.free.util.AppUtils;
import com.welvavex.app.free.util.Logger;

import java.util.EnumSet;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class NewsListFragment extends BaseRxFragment {

    private static final String TAG = NewsListFragment.class.getSimpleName();

    /**
     * Starts syncs from refreshNews and supplies the status events filtered in
     * listenForSyncEvents; it is not assigned in this class.
     */
    protected SyncManager syncManager;

    /**
     * Source of the user observable subscribed in onCreate.
     */
    UserRepository authManager;

    /**
     * Read once in onCreate for the starting ad limit; later changes come from the user emitted in
     * the subscription, not from this field.
     */
    SamUser user;

    /**
     * Set from the "news_type" argument. LATEST selects the base news URI and the latest-news
     * sync; any other value selects its category URI and category sync.
     */
    private Category.Type newsType;
    private SqlBrite db;
    private NewsAdapter adapter;
    /**
     * The adapter actually attached to the RecyclerView; it wraps adapter and places ad rows among
     * the news rows.
     */
    private AdmobRecyclerAdapterWrapper adManager;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Built in onCreateView from the activity and reused for every sync status message.
     */
    private com.d.snackbar.SnackbarManager statusSnackbar;
    private View emptyView;

    /**
     * Shared by the user, news and sync subscriptions. clear() in onPause unsubscribes and drops
     * them all but leaves the set usable, so onResume can add new ones.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // The argument is read only when the key is present; otherwise newsType stays null.
        if (getArguments().containsKey("news_type")) {
            newsType = (Category.Type) getArguments().getSerializable("news_type");
        }

        db = SqlBrite.create();
        adapter = new NewsAdapter();
        // Only ADVANCED_CONTENT ads are requested from the wrapper.
        adManager = new AdmobRecyclerAdapterWrapper(getContext(), "YOUR_AD_UNIT_ID_1", "YOUR_AD_UNIT_ID_2",
                                   AppUtils.getKnownHashes(), EnumSet.of(EAdType.ADVANCED_CONTENT));

        adManager.setAdapter(adapter);
        // The first ad goes at index 2, with 2 news items between ads and at most 3 ads; premium
        // users get a limit of 0.
        adManager.setNoOfDataBetweenAds(2);
        adManager.setFirstAdIndex(2);
        adManager.setLimitOfAds(user.isPremium() ? 0 : 3);

        // Content ads are bound into item_content_ad rows. Install ads are rendered by
        // BannerAdRenderer, whose layout is set after it is handed to the wrapper.
        ContentAdBinder contentAdBinder = new ContentAdBinder(R.layout.item_content_ad);
        adManager.setContentAdsLayoutContext(contentAdBinder);

        BannerAdRenderer bannerAdRenderer = new BannerAdRenderer();
        adManager.setInstallAdsLayoutContext(bannerAdRenderer);
        bannerAdRenderer.setLayoutId(R.layout.item_banner_ad);

        // Each emitted user recomputes the ad limit, and the wrapper is changed and redrawn only
        // when the limit differs. Example: a user who turns premium gives newAmount 0 while the
        // wrapper still holds 3, so the limit becomes 0 and notifyDataSetChanged redraws the list
        // without ads.
        Subscription userSub = authManager.getUserObservable()
                                                 .subscribe(user1 -> {
                                                     Logger.logInfo(TAG, "SamUser fetched. Premium: " + user1.isPremium());
                                                     // getLimitOfAds() reads back the value set by setLimitOfAds(). The
                                                     // comparison below relies on the two matching: 3 to
                                                     // 0 on upgrade, 0 to 3 on downgrade.
                                                     final int adamount = adManager.getLimitOfAds();
                                                     final int newAmount = user1.isPremium() ? 0 : 3;
                                                     if (adamount != newAmount) {
                                                         adManager.setLimitOfAds(newAmount);
                                                         adManager.notifyDataSetChanged();
                                                     }
                                                 }, e -> Logger.logError(TAG, "Failed to get SamUser update"));
        // Held in the shared set, so onPause's clear() ends it as well.
        subscriptions.add(userSub);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.news_list_layout, container, false);

        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        // A swipe only starts a sync; the spinner is later turned on and off by the sync status
        // events.
        refreshLayout.setOnRefreshListener(() -> refreshNews());

        emptyView = rootView.findViewById(R.id.text_empty_news_list);
        // The empty view starts visible, is hidden once a non-empty result arrives and shows again
        // with an empty one.
        emptyView.setVisibility(View.VISIBLE);

        // Two columns on a large screen or in landscape, one otherwise.
        int spans = (ScreenUtils.isLargeScreen() || ScreenUtils.isLandscape()) ? 2 : 1;
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spans);

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.news_list_recyclerview);
        // The RecyclerView gets the ad wrapper, not NewsAdapter; new data still goes into adapter
        // through showNews.
        recyclerView.setAdapter(adManager);
        recyclerView.setLayoutManager(layoutManager);

        statusSnackbar = com.d.snackbar.SnackbarManager.from(getActivity());

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        Uri uriToWatch;
        // LATEST watches the base news URI. Any other type watches newsUri/category/<id>, so an id
        // of 5 gives newsUri/category/5.
        if (newsType == Category.Type.LATEST) {
            uriToWatch = SamContentProvider.newsUri;
        } else {
            // Listen only for changes in this category
            uriToWatch = ContentUris.withAppendedId(Uri.withAppendedPath(SamContentProvider.newsUri, "category/"), newsType.id);
        }

        // This is an observing query: it emits again each time the watched URI is notified.
        // Cursors are mapped on Schedulers.io() and delivered on the main thread, newest first by
        // time.
        Subscription newsSubscription = db.wrapContentProvider(getActivity().getContentResolver(), Schedulers.io())
                                          .createQuery(uriToWatch, NewsListItem.projection(), null, null, "time DESC", true)
                                          .mapToList(NewsListItem::fromCursor)
                                          .observeOn(AndroidSchedulers.mainThread())
                                          .subscribe(this::showNews, throwable -> Logger.logError(TAG, "Failed to update news adapter", throwable));

        // The final true given to createQuery makes the query also react to notifications on URIs
        // below the watched one, so the base URI used for LATEST picks up changes under it. Adding
        // the subscription here lets onPause stop the query.
        subscriptions.add(newsSubscription);

        // Called on every resume; because onPause clears the previous listener, only one listener
        // is active at a time.
        listenForSyncEvents();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the news query and the sync listener while the fragment is paused.
        subscriptions.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the ads the wrapper loaded.
        adManager.destroyAds();
    }

    private void showNews(List<NewsListItem> newsItems) {
        // Hides the empty view when there is at least one item, and shows it for an empty list.
        if (newsItems.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

        // The list arrives already sorted newest first by the query.
        adapter.setNewsItems(newsItems);
    }

    /**
     * The list itself is not touched here; it refreshes when the provider notifies the watched
     * URI.
     */
    private void refreshNews() {
        if (newsType == Category.Type.LATEST) {
            syncManager.syncLatestNews();
        } else {
            syncManager.syncNewsCategory(newsType);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The news search: a picked result opens its detail screen.
        if (item.getItemId() == R.id.action_search) {
            NewsSearchDialogFragment searchDialog = NewsSearchDialogFragment.newInstance();
            searchDialog.setSelectionListener(id -> startActivity(NewsDetailIntents.createNewsIntent(id)));
            // The tag names the dialog in the fragment manager.
            searchDialog.show(getFragmentManager(), "searchView-news");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Turns sync status events for news in this fragment's category into a snackbar message and a
     * spinner state, handled on the main thread.
     */
    private void listenForSyncEvents() {
        Logger.logDebug(TAG, "setupEventListener -> category: " + newsType);

        Subscription statusListener = syncManager.observeSyncStatus()
                                                 .filter(event -> event.isTarget(SyncManager.SyncTarget.NEWS) && event.isCategory(newsType))
                                                 .observeOn(AndroidSchedulers.mainThread())
                                                 .subscribe(event -> {
                                                     // A hidden fragment drops the event, leaving the
                                                     // snackbar and the spinner unchanged.
                                                     if (isHidden()) {
                                                         Logger.logDebug(TAG, "Fragment not visible: " + newsType);
                                                         return;
                                                     }

                                                     // Defaults used by COMPLETE, ERROR and any other
                                                     // status: no spinner, no snackbar callback, duration
                                                     // 0.
                                                     String message = "";
                                                     boolean isRefreshing = false, loading = false;
                                                     int duration = 0;

                                                     switch (event.getStatus()) {
                                                         case COMPLETE:
                                                             Logger.logDebug(TAG, "COMPLETE -> category: " + newsType);
                                                             Logger.logDebug(TAG, "Completed!");
                                                             message = "Updated news successfully";
                                                             break;
                                                         case LOADING:
                                                             Logger.logDebug(TAG, "Loading!");
                                                             message = "Syncing " + newsType.name + " news";
                                                             // Only LOADING turns the spinner on and asks the
                                                             // snackbar for a callback, with duration -1.
                                                             isRefreshing = loading = true;
                                                             duration = -1;
                                                             break;
                                                         case ERROR:
                                                             Logger.logError(TAG, "Error!");
                                                             message = "Failed to update news";
                                                             break;
                                                     }

                                                     // A snackbar is shown for every event that passes
                                                     // the hidden check; a status outside the three cases
                                                     // leaves its message empty.
                                                     statusSnackbar.newBuilder(message).setHasCallback(loading).setDuration(duration).show();

                                                     // refreshLayout is set only in onCreateView, hence
                                                     // the check.
                                                     if (refreshLayout != null) {
                                                         refreshLayout.setRefreshing(isRefreshing);
                                                     }
                                                 }, e -> {
                                                     // An error ends this subscription. The spinner is
                                                     // turned off and a long Snackbar is shown, and no
                                                     // more status events arrive until the next onResume
                                                     // subscribes again.
                                                     Logger.logError(TAG, "Error!", e);
                                                     if (refreshLayout != null) {
                                                         refreshLayout.setRefreshing(false);
                                                         Snackbar.make(refreshLayout, "Failed to update news", Snackbar.LENGTH_LONG).show();
                                                     }
                                                 });

        subscriptions.add(statusListener);
    }

    @Override
    public void accept(FragmentComponent component) {
        // Passes this fragment to the component's inject method.
        component.inject(this);
    }
}
