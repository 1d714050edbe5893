/*
 * Full-screen news search dialog with two data sources. Typing looks up stored suggestions in a
 * local suggestions table. Submitting a query saves it as a suggestion and then searches both a
 * content provider and the remote API, merging the hits into a results list. onCreate injects the
 * api field and opens the wrapped database and subscription containers, which onCreateView needs
 * for its text-change stream. onDestroy unsubscribes everything and closes the database. The
 * searched flag records whether any search ran since the last dismiss, and onDismiss reports it to
 * the finished listener.
 */
package com.welvavex.app.free.ui.search;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.squareup.sqlbrite.SqlBrite;
import com.welvavex.app.free.App;
import com.welvavex.app.free.R;
import com.welvavex.app.free.adapters.SortedItemsAdapter;
import com.welvavex.app.free.adapters.delegates.NewsDelegate;
import com.welvavex.app.free.adapters.delegates.SearchSuggestionDelegate;
import com.welvavex.app.free.database.DatabaseHelper;
import com.welvavex.app.free.util.ScreenUtils;
import com.welvavex.app.free.util.Logger;
import com.welvavex.app.free.io.SamApiInterface;
import com.welvavex.app.free.models.NewsListItem;
import com.welvavex.app.free.models.SearchSuggestion;
import com.welvavex.app.free.provider.SamContentProvider;
import com.welvavex.app.library.utils.AnimationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;

public class NewsSearchDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener, View.OnKeyListener, SortedItemsAdapter.OnItemClickListener {

    private static final String TAG = NewsSearchDialogFragment.class.getSimpleName();
    /**
     * Set to true by search. onDismiss reports it and resets it to false, but only when a finished
     * listener is set; otherwise it stays true.
     */
    private boolean searched;

    public interface OnSearchFinishedListener {
        void onSearchFinished(boolean searched);
    }

    /**
     * Receives the id of the clicked result item (NewsListItem.id).
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int id);
    }
    /*
        adapters
     */

    private SortedItemsAdapter<SearchSuggestion> suggestionsAdapter;
    /**
     * Items arrive one at a time through ItemInserter. They are ordered by the comparator set in
     * onCreateView.
     */
    private SortedItemsAdapter<NewsListItem> resultsAdapter;

    /*
     * UI
     */
    private EditText searchInput;
    private ImageView clearButton;
    private ImageView backButton;
    private FrameLayout suggestionContainer;
    private ProgressBar progressBar;
    /**
     * Fallback for keys that onKey(View, ...) does not handle. While it is null those keys are not
     * consumed.
     */
    private View.OnKeyListener keyListener;

    private OnItemSelectedListener selectionListener;
    /**
     * Called from onDismiss. No setter for it appears in this class.
     */
    private OnSearchFinishedListener searchFinishedListener;
    private SqlBrite sqlBrite;
    /**
     * Wraps the DatabaseHelper opened in setupDatabase and runs its queries on the io scheduler.
     * onDestroy closes it, so it must not be used afterwards.
     */
    private com.squareup.sqlbrite.BriteDatabase briteDatabase;
    /**
     * Holds only the current search. search clears it before starting a new one. It is itself
     * added to subscriptions, so onDestroy ends it too.
     */
    private rx.subscriptions.CompositeSubscription searchSubscription;
    private rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * The activity's status bar color, saved in onStart before the dialog repaints the bar.
     * onDismiss restores it. Both steps happen only on Lollipop and later.
     */
    private int savedStatusBarColor;

    /**
     * Filled by NewsSearchDialogFragmentInjector during onCreate. It must be set before search
     * calls searchPosts.
     */
    protected SamApiInterface api;

    public static NewsSearchDialogFragment newInstance() {
        return new NewsSearchDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes first so that api is set before any search can run.
        super.onCreate(savedInstanceState);
        ((App) getActivity().getApplicationContext()).getFragmentComponent(getActivity()).inject(this);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SearchViewDialogFragment);

        // sqlBrite must exist before setupDatabase wraps the helper with it. queryDatabase also
        // reuses it.
        sqlBrite = SqlBrite.create();
        setupDatabase();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Outside touches and Back do not cancel automatically. Back is handled in
        // onKey(DialogInterface, ...) instead.
        setCancelable(false);
        View view = inflater.inflate(R.layout.view_searchable_edittext, container, false);
        suggestionsAdapter = new SortedItemsAdapter<>(this);
        // View type 111 is the value onItemClicked switches on for suggestion clicks.
        suggestionsAdapter.addDelegate(new SearchSuggestionDelegate(111, this));
        searchInput = (EditText) view.findViewById(R.id.searchableEdittext);
        clearButton = (ImageView) view.findViewById(R.id.searchableClearButton);
        backButton = (ImageView) view.findViewById(R.id.searchableBackButton);
        suggestionContainer = (FrameLayout) view.findViewById(R.id.suggestion_container);
        progressBar = (ProgressBar) view.findViewById(R.id.indicator_search);

        RecyclerView suggestions = (RecyclerView) view.findViewById(R.id.recyclerview_suggestion);
        suggestions.setLayoutManager(new LinearLayoutManager(getContext()));
        suggestions.setAdapter(suggestionsAdapter);

        RecyclerView results = (RecyclerView) view.findViewById(R.id.recyclerview_search_result);
        resultsAdapter = new SortedItemsAdapter<>(this);
        // View type 333 is the value onItemClicked switches on for result clicks.
        resultsAdapter.addDelegate(new NewsDelegate(333, this));
        // Newest first.
        resultsAdapter.setComparator((l, r) -> Long.compare(r.timestamp, l.timestamp));
        // Two columns on large screens or in landscape, otherwise one.
        results.setLayoutManager(new GridLayoutManager(getActivity(), ScreenUtils.isLargeScreen() || ScreenUtils.isLandscape() ? 2 : 1));
        results.setAdapter(resultsAdapter);

        // Text changes feed the suggestion lookup with a 3-character minimum; suggestion work runs
        // on the scheduler from Schedulers.io() and results are shown on the scheduler from
        // AndroidSchedulers.mainThread().
        Subscription suggestionsSubscription = searchDebounced(com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(searchInput),
                query -> rx.Observable.defer(() -> querySuggestions(query)),
                3)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        this::showSuggestions,
                        throwable -> Logger.logError(TAG, "Failed to search", throwable));

        // subscriptions was created in setupDatabase during onCreate, so it is already non-null
        // here.
        subscriptions.add(suggestionsSubscription);

        // Setting the text to "" fires a text-change event. The empty query passes validateQuery,
        // which reloads every stored suggestion.
        clearButton.setOnClickListener( v -> {
            resultsAdapter.clearItems();
            searchInput.setText("");
            setSuggestionsVisible(true);
        });

        backButton.setOnClickListener(v -> {
            dismiss();
        });

        // Only the IME search action is consumed: it stores the query as a suggestion, then
        // searches. Other actions return false, so their default handling still runs.
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                insertSuggestion(getQuery());
                search(getQuery());
                handled = true;
            }
            return handled;
        });
        view.setOnKeyListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window animation is reapplied on every start. On Lollipop and later the dialog draws
        // its own grey_400 status bar, after saving the activity's color for onDismiss.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.windowAnimations = R.style.GrowInShrinkOut;
        window.setAttributes(params);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            savedStatusBarColor = getActivity().getWindow().getStatusBarColor();
            window.setStatusBarColor(getResources().getColor(R.color.grey_400));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded because onCreateView may not have produced the input. The caret moves to the
        // end; focus and the keyboard follow 200 ms later on the view's handler.
        if (searchInput != null) {
            searchInput.setSelectAllOnFocus(true);
            searchInput.setSelection(searchInput.getText().length());
            searchInput.postDelayed(() -> {
                searchInput.requestFocus();
                showKeyboard(searchInput);
            }, 200);
        }
        // Routes dialog key events, including Back, to onKey(DialogInterface, ...).
        getDialog().setOnKeyListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // searchSubscription was added into this composite, so one unsubscribe also ends the
        // suggestion stream and any running search.
        if (!subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        // The wrapper closes the database helper that onCreate opened for this dialog.
        briteDatabase.close();
    }

    @Override
    public void dismiss() {
        // Uses searchInput's window token, so the view must have been created before dismiss is
        // called.
        hideKeyboard(searchInput);
        super.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // activity may already be null when the dialog is dismissed late, so the color restore is
        // skipped in that case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                window.setStatusBarColor(savedStatusBarColor);
            }
        }
        // The flag is reset only when it is reported, so a later dismiss reports only searches
        // made since then.
        if (searchFinishedListener != null) {
            searchFinishedListener.onSearchFinished(searched);
            searched = false;
        }
        super.onDismiss(dialog);
    }

    private void setupDatabase() {
        // Both composites are created before anything is added to them. Nesting searchSubscription
        // lets onDestroy stop everything with one call.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        searchSubscription = new rx.subscriptions.CompositeSubscription();
        briteDatabase = sqlBrite.wrapDatabaseHelper(new DatabaseHelper(getContext()), rx.schedulers.Schedulers.io());
        briteDatabase.setLoggingEnabled(true);
        subscriptions.add(searchSubscription);
    }

    /**
     * Matches case-insensitively because both the input and the stored text (see toContentValues)
     * are lowercased. The query is tied to the suggestions table, so inserts made through
     * briteDatabase make it emit again.
     */
    private rx.Observable<List<SearchSuggestion>> querySuggestions(String query) {
        // single quotes are doubled so the text cannot end the SQL string literal
        return briteDatabase.createQuery("suggestions", "SELECT * FROM suggestions WHERE type=1 AND suggestion LIKE '%" + query.toLowerCase().replace("'", "''") + "%' ORDER BY time")
                .flatMap(this::parseSuggestions);
    }

    /**
     * Type 1 is the only type the suggestion queries read back. An IME submit of "Foo" is stored
     * as "foo".
     */
    private ContentValues toContentValues(String newText) {
        ContentValues suggestion = new ContentValues();
        suggestion.put("suggestion", newText.toLowerCase());
        suggestion.put("type", Integer.valueOf(1));
        return suggestion;
    }

    /**
     * Runs the query on each emission and reads every row. A null cursor yields an empty list. The
     * cursor is closed after reading, and the list is wrapped for flatMap.
     */
    private rx.Observable<List<NewsListItem>> parseNewsList(SqlBrite.Query query) {
        List<NewsListItem> result = new ArrayList<>();
        Cursor cursor = query.run();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                NewsListItem item = NewsListItem.fromCursor(cursor);
                result.add(item);
            }
            cursor.close();
        }
        return rx.Observable.just(result);
    }

    /**
     * Same pattern as parseNewsList, producing SearchSuggestion rows. A null cursor gives an empty
     * list rather than an error.
     */
    private rx.Observable<List<SearchSuggestion>> parseSuggestions(SqlBrite.Query query) {
        List<SearchSuggestion> result = new ArrayList<>();
        Cursor cursor = query.run();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                SearchSuggestion suggestion = SearchSuggestion.fromCursor(cursor);
                result.add(suggestion);
            }
            cursor.close();
        }
        return rx.Observable.just(result);
    }

    /**
     * Turns text-change events into strings, drops queries that fail validateQuery, waits 200 ms
     * after the last change, then maps each query through search. A stream error is retried
     * while the retry count is below 3.
     */
    private <T> rx.Observable<T> searchDebounced(rx.Observable<com.jakewharton.rxbinding.widget.TextViewTextChangeEvent> observable, rx.functions.Func1<String, rx.Observable<T>> search, int characterCount) {
        // switchMap drops the previous suggestion lookup whenever a newer debounced query arrives,
        // so only the latest query's rows are shown. A retry resubscribes the whole chain,
        // including the text-change source.
        return observable
                .map(event -> event.text().toString())
                .filter(query -> this.validateQuery(query, characterCount))
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .debounce(200L, TimeUnit.MILLISECONDS)
                .switchMap(search)
                .retry((t, throwable) -> t < 3)
                .doOnError(throwable -> Logger.logError(TAG, "Failed to search online."))
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    /**
     * Worked example with a minimum of 3. For "", all stored suggestions are loaded once and the
     * query passes. For "ab", the suggestions are cleared and the query is dropped. For "abc", the
     * query passes. A passing "" later runs querySuggestions with LIKE '%%', which matches every
     * type-1 row.
     */
    private Boolean validateQuery(String query, int characterCount) {
        int length = query.length();
        if (length == 0) {
            // take(1) stops this one-off load from staying subscribed to later table changes.
            briteDatabase.createQuery("suggestions", "SELECT * FROM suggestions WHERE type=1 ORDER BY time")
                    .flatMap(this::parseSuggestions)
                    .take(1)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(SuggestionsUpdater.create(suggestionsAdapter));
        } else {
            if (length < characterCount) {
                clearSuggestions();
                return false;
            }
        }
        return true;
    }

    private void clearSuggestions() {
        suggestionsAdapter.clearItems();
    }

    /**
     * The query becomes one path segment after "search"; appendPath encodes it. Rows come newest
     * first from the provider. The live query keeps emitting on changes, which is why search
     * clears the previous subscription.
     */
    private rx.Observable<List<NewsListItem>> queryDatabase(String query) {
        Uri uri = SamContentProvider.newsUri.buildUpon().appendPath("search").appendPath(query).build();
        return sqlBrite.wrapContentProvider(getActivity().getContentResolver(), rx.schedulers.Schedulers.io()).createQuery(uri, NewsListItem.projection(), null, null, "time DESC", true)
                .flatMap(this::parseNewsList);
    }

    /**
     * Inserting through briteDatabase triggers the live suggestions query to emit again.
     */
    private void insertSuggestion(String newText) {
        Logger.logDebug(TAG, "insertSuggestion -> inserted TEXT '" + newText + "'");
        briteDatabase.insert("suggestions", toContentValues(newText), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * An empty query animates the clear button out. A non-empty query shows the button if it is
     * not already visible. The suggestion container is then shown and its items replaced
     * wholesale.
     */
    private void showSuggestions(List<SearchSuggestion> suggestions) {
        if (TextUtils.isEmpty(getQuery())) {
            AnimationUtils.animateHide(clearButton, 200, new AnimationUtils.AnimationCallback() {
                @Override
                public void onAnimationEnd() {
                    super.onAnimationEnd();
                    clearButton.setVisibility(View.INVISIBLE);
                }
            });
        }
        if (clearButton.getVisibility() != View.VISIBLE && !TextUtils.isEmpty(getQuery())) {
            AnimationUtils.show(clearButton, 200);
        }
        setSuggestionsVisible(true);
        suggestionsAdapter.setItems(suggestions);
    }

    private void onSearchError(Throwable throwable) {
        Logger.logError(TAG, " Error! ", throwable);
    }

    public void setSelectionListener(OnItemSelectedListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void showKeyboard(final View view) {
        int sdk = android.os.Build.VERSION.SDK_INT;
        if (sdk <= Build.VERSION_CODES.GINGERBREAD_MR1 && view.hasFocus()) {
            view.clearFocus();
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    /**
     * Requires onCreateView to have run, because searchInput is read directly.
     */
    public String getQuery() {
        return searchInput.getText().toString();
    }

    /**
     * The database and the API are merged, and each side turns its own error into an empty list,
     * so one failing source does not stop the other. Only the API side ends the loading state.
     * Example: 2 database rows and 3 API posts give five separate ItemInserter calls.
     */
    private void search(String query) {
        searched = true;
        // An earlier search still running (or its live database query) would add to this list.
        searchSubscription.clear();
        resultsAdapter.clearItems();
        setLoading(true);

        // setLoading(false) sits after observeOn(mainThread), so it touches the views on the main
        // thread once the API delivers.
        searchSubscription.add(rx.Observable.merge(
                queryDatabase(query)
                        .flatMap(logResult("Database"))
                        .onErrorReturn(throwable -> Collections.emptyList())
                        .subscribeOn(rx.schedulers.Schedulers.io()),
                api.searchPosts(query)
                        .retry((t, throwable) -> t < 3)
                        .flatMap(logResult("API"))
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .flatMap(posts -> {
                            setLoading(false);
                            return rx.Observable.just(posts);
                        })
                        .onErrorReturn(throwable -> onApiError(throwable))
                        .subscribeOn(rx.schedulers.Schedulers.io()))
                .flatMapIterable(list -> list)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ItemInserter.create(resultsAdapter), throwable -> onSearchError(throwable)));

        setSuggestionsVisible(false);
    }

    /**
     * Ends the loading state and hands back an empty list, so the merge keeps any database
     * results.
     */
    private List<NewsListItem> onApiError(Throwable throwable) {
        Logger.logError(TAG, "Failed to fetch from API", throwable);
        setLoading(false);
        return Collections.emptyList();
    }

    /**
     * The progress bar and the back button swap places, so Back is hidden while a search is
     * loading.
     */
    private void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        backButton.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    /**
     * Animates only on an actual state change. Showing takes 100 ms and hiding takes 250 ms.
     */
    private void setSuggestionsVisible(boolean visible) {
        if (visible) {
            if (suggestionContainer.getVisibility() != View.VISIBLE) {
                AnimationUtils.show(suggestionContainer, 100);
            }
        } else {
            if (suggestionContainer.getVisibility() != View.GONE) {
                AnimationUtils.hide(suggestionContainer, 250);
            }
        }
    }

    @NonNull
    private rx.functions.Func1<List<NewsListItem>, rx.Observable<List<NewsListItem>>> logResult(final String message) {
        return list -> {
            Logger.logDebug(TAG, message + " result: " + list.size());
            return rx.Observable.just(list);
        };
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.hasNoModifiers()
                && (
                    event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                            ||
                            event.getKeyCode() == KeyEvent.KEYCODE_SEARCH
                            ||
                            event.getKeyCode() == KeyEvent.KEYCODE_TAB && !TextUtils.isEmpty(getQuery())
                    )) {
            insertSuggestion(getQuery());
            search(getQuery());
            return true;
        } else {
            if (keyListener != null && keyListener.onKey(getView(), event.getKeyCode(), event)) {
                return true;
            }
        }
        return false;
    }

    /*
    Called when a suggestion or a search result is clicked
     */
    @Override
    public void onItemClicked(int viewType, int position) {
        // Positions are bounds-checked against the adapter's current items before use.
        switch (viewType) {
            case 111:
                // suggestion clicked
                if (suggestionsAdapter.getItems() != null && suggestionsAdapter.getItems().size() > position) {
                    SearchSuggestion selected = suggestionsAdapter.getItems().get(position);
                    String text = selected.getSuggestion();
                    // Clearing and then appending leaves the caret at the end of the text. The
                    // change also feeds the suggestion stream. The clicked text is searched but
                    // not inserted again as a suggestion.
                    searchInput.setText("");
                    searchInput.append(text);
                    search(selected.getSuggestion());
                } else {
                    Logger.logDebug(TAG, "Item not found");
                }
                break;
            case 333:
                // When there is no listener or the position is out of range, control falls through
                // to default and nothing happens.
                if (selectionListener != null && resultsAdapter.getItemCount() > position) {
                    NewsListItem item = resultsAdapter.getItems().get(position);
                    selectionListener.onItemSelected(item.id);
                    break;
                }
            default:
        }

    }

    /*
    Handles the back key for the dialog
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back first closes an open suggestion list; only a second Back dismisses. Each press acts
        // once, when the key is released, and that release is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (suggestionContainer.getVisibility() == View.VISIBLE) {
                setSuggestionsVisible(false);
            } else {
                dismiss();
            }
            return true;
        }
        return false;
    }
}
