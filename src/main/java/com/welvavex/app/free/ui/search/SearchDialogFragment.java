/*
 * Full-screen firmware search dialog. Typing runs debounced lookups of past queries stored in a
 * local suggestions table. Submitting stores the query, then runs a content-provider search and a
 * remote API search together, merging both into one list that the results adapter keeps newest
 * first. Tapping a suggestion searches its text, and tapping a result passes its firmware id to
 * the ItemSelectListener. searchSubscriptions holds only the current firmware search and sits
 * inside subscriptions, which onDestroy unsubscribes before closing the database wrapper.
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
import com.welvavex.app.free.adapters.delegates.FirmwareDelegate;
import com.welvavex.app.free.adapters.delegates.SearchSuggestionDelegate;
import com.welvavex.app.free.database.DatabaseHelper;
import com.welvavex.app.free.io.SamApiInterface;
import com.welvavex.app.free.models.Firmware;
import com.welvavex.app.free.models.SearchSuggestion;
import com.welvavex.app.free.provider.FirmwareProvider;
import com.welvavex.app.free.util.ScreenUtils;
import com.welvavex.app.free.util.Logger;
import com.welvavex.app.library.utils.AnimationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SearchDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener, View.OnKeyListener, SortedItemsAdapter.OnItemClickListener {

    /**
     * Receives the id of a tapped firmware result.
     */
    public interface ItemSelectListener {

        void onItemSelected(int id);
    }

    /**
     * Gets resultsChanged when the dialog is dismissed: true if a firmware search ran since the
     * last report.
     */
    public interface SearchStateListener {
        void onSearchStateChanged(boolean changed);
    }

    private static final String TAG = SearchDialogFragment.class.getSimpleName();

    /**
     * Assigned by SearchDialogFragmentMembersInjector; serves the remote half of searchFirmwares.
     */
    protected SamApiInterface apiInterface;

    /**
     * Makes both the database wrapper used for suggestions and the content-provider wrapper used
     * for the local firmware search.
     */
    private SqlBrite db;
    private CompositeSubscription subscriptions;
    /**
     * Holds only the current firmware search; searchFirmwares clears it before starting another.
     */
    private CompositeSubscription searchSubscriptions;
    /**
     * Reads and writes the suggestions table; inserts made through it re-run open suggestion
     * queries on that table.
     */
    private com.squareup.sqlbrite.BriteDatabase briteDatabase;
    private ItemSelectListener itemSelectListener;

    private EditText searchInput;
    private ImageView clearButton, backButton;
    private ProgressBar progressBar;
    private FrameLayout suggestionContainer;
    private SortedItemsAdapter<Firmware> firmwareAdapter;
    private SortedItemsAdapter<SearchSuggestion> suggestionsAdapter;

    /**
     * Saved in onStart on Lollipop and above, and restored in onDismiss.
     */
    private int previousStatusBarColor;
    /**
     * When set, receives the keys that onKey(View...) does not treat as a submit.
     */
    private View.OnKeyListener keyListener;
    /**
     * Set by each searchFirmwares call; reported and reset in onDismiss only when a state listener
     * exists.
     */
    private boolean resultsChanged;
    private SearchStateListener stateListener;

    public static SearchDialogFragment newInstance() {
        return new SearchDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first, so apiInterface is ready before any search.
        App app = (App) getActivity().getApplicationContext();
        app.getFragmentComponent(getActivity()).inject(this);

        setStyle(STYLE_NO_FRAME, R.style.SearchViewDialogFragment);

        db = SqlBrite.create();
        // Must come after db is created, because initSubscriptions wraps the database helper with
        // it.
        initSubscriptions();
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not cancelable, so Back is left to onKey(DialogInterface...), which can collapse the
        // suggestions instead of closing the dialog.
        setCancelable(false);
        View v = inflater.inflate(R.layout.view_searchable_edittext, container, false);

        suggestionsAdapter = new SortedItemsAdapter<>(this);
        // View type 111 marks suggestion rows and 333 marks firmware rows; onItemClicked switches
        // on these same numbers.
        suggestionsAdapter.addDelegate(new SearchSuggestionDelegate(111, this));

        searchInput = (EditText) v.findViewById(R.id.searchableEdittext);
        clearButton = (ImageView) v.findViewById(R.id.searchableClearButton);
        backButton = (ImageView) v.findViewById(R.id.searchableBackButton);
        suggestionContainer = (FrameLayout) v.findViewById(R.id.suggestion_container);
        progressBar = (ProgressBar) v.findViewById(R.id.indicator_search);
        RecyclerView suggestionsRecycler = (RecyclerView) v.findViewById(R.id.recyclerview_suggestion);

        suggestionsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        suggestionsRecycler.setAdapter(suggestionsAdapter);

        RecyclerView firmwareRecycler = (RecyclerView) v.findViewById(R.id.recyclerview_search_result);

        firmwareAdapter = new SortedItemsAdapter<>(this);
        firmwareAdapter.addDelegate(new FirmwareDelegate(333, this));
        // Newest firmware first.
        firmwareAdapter.setComparator((a, b) -> Long.compare(b.date, a.date));

        // Two columns on a large screen or in landscape, one otherwise.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), (ScreenUtils.isLargeScreen() || ScreenUtils.isLandscape()) ? 2 : 1);
        firmwareRecycler.setLayoutManager(layoutManager);
        firmwareRecycler.setAdapter(firmwareAdapter);

        // Suggestions appear only once at least 3 characters are typed. An empty box shows all
        // type-2 rows instead.
        Subscription searchSub = searchDebounced(com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(searchInput), s -> Observable.defer(() -> querySuggestions(s)), 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showSuggestions, throwable -> Logger.logError(TAG, "Failed to search", throwable));

        // Lives in subscriptions until onDestroy, so pausing does not stop it.
        subscriptions.add(searchSub);

        // Setting the text to "" fires a text change; an empty query passes shouldSearch, which
        // loads every stored type-2 suggestion.
        clearButton.setOnClickListener(view -> {
            firmwareAdapter.clearItems();
            searchInput.setText("");

            setSuggestionsVisible(true);
        });

        // Goes through the overridden dismiss, which hides the keyboard first.
        backButton.setOnClickListener(view -> dismiss());

        // The IME search action stores the query and searches; other actions return false and keep
        // their default handling.
        searchInput.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                insertSuggestion(getQueryText());
                searchFirmwares(getQueryText());
                handled = true;
            }

            return handled;
        });

        v.setOnKeyListener(this);

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        // Applies the grow and shrink animations to this dialog's window.
        params.windowAnimations = R.style.GrowInShrinkOut;
        window.setAttributes(params);

        // On Lollipop and above the dialog colors the status bar itself, after saving the
        // activity's color for onDismiss.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            previousStatusBarColor = getActivity().getWindow().getStatusBarColor();
            window.setStatusBarColor(getResources().getColor(R.color.grey_400));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Selects the whole text when focused and places the cursor at its end; after 200 ms it
        // focuses the box and shows the keyboard.
        if (searchInput != null) {
            searchInput.setSelectAllOnFocus(true);
            searchInput.setSelection(searchInput.getText().length());
            searchInput.postDelayed(() -> {
                searchInput.requestFocus();
                showKeyboard(searchInput);
            }, 200L);
        }

        // Back key events reach onKey(DialogInterface...) through this listener.
        getDialog().setOnKeyListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing the outer set also ends the nested searchSubscriptions and the text-change
        // search; a subscription added to the set after this is unsubscribed at once.
        if (!subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        // The wrapper closes the database helper that onCreate opened for this dialog.
        briteDatabase.close();
    }

    @Override
    public void dismiss() {
        // Hides the keyboard while the input's window token is still valid.
        hideKeyboard(searchInput);
        super.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            FragmentActivity activity = getActivity();
            // The activity can be gone by now, so the color is restored only when it is present.
            if (activity != null) {
                activity.getWindow().setStatusBarColor(previousStatusBarColor);
            }
        }

        // Reported once per dismiss, then reset, so the next dismiss reports only newer searches.
        if (stateListener != null) {
            stateListener.onSearchStateChanged(resultsChanged);
            resultsChanged = false;
        }

        super.onDismiss(dialog);
    }

    private void initSubscriptions() {
        subscriptions = new CompositeSubscription();
        searchSubscriptions = new CompositeSubscription();
        // Suggestion queries built on this wrapper run on Schedulers.io().
        briteDatabase = db.wrapDatabaseHelper(new DatabaseHelper(getContext()), Schedulers.io());
        // setLoggingEnabled(true) on the database wrapper is called once, before any query.
        briteDatabase.setLoggingEnabled(true);

        // Nesting lets one unsubscribe in onDestroy end both sets, while clearing
        // searchSubscriptions alone leaves the outer set intact.
        subscriptions.add(searchSubscriptions);
    }

    /**
     * Finds stored type-2 queries that contain the text, oldest time first. The text is uppercased
     * to match how toContentValues stores it, and each single quote is doubled so it stays inside
     * the SQL literal: o'ne becomes '%O''NE%'. The query emits again whenever the suggestions
     * table changes through briteDatabase.
     */
    private Observable<List<SearchSuggestion>> querySuggestions(String text) {
        String query = "SELECT * FROM suggestions"
                       + " WHERE type=2"
                       + " AND suggestion LIKE '%" + text.toUpperCase().replace("'", "''") + "%'" + " ORDER BY time";

        return briteDatabase.createQuery("suggestions", query).flatMap(this::cursorToSuggestions);
    }

    private ContentValues toContentValues(String suggestion) {
        ContentValues values = new ContentValues();
        // Stored uppercased, matching the uppercased LIKE pattern in querySuggestions.
        values.put("suggestion", suggestion.toUpperCase());
        // Type 2 marks the firmware queries the user typed; they form the list shown for an empty
        // query.
        values.put("type", Integer.valueOf(2));

        return values;
    }

    /**
     * Runs the query, reads every row into a list and closes the cursor; a null cursor gives an
     * empty list. It runs again on each emission of the query.
     */
    private Observable<List<Firmware>> cursorToFirmwares(SqlBrite.Query query) {
        List<Firmware> result = new ArrayList<>();
        Cursor cursor = query.run();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                result.add(Firmware.fromCursor(cursor));
            }
            cursor.close();
        }

        return Observable.just(result);
    }

    /**
     * Works like cursorToFirmwares but reads SearchSuggestion rows.
     */
    private Observable<List<SearchSuggestion>> cursorToSuggestions(SqlBrite.Query query) {
        List<SearchSuggestion> result = new ArrayList<>();
        Cursor cursor = query.run();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                result.add(SearchSuggestion.fromCursor(cursor));
            }
            cursor.close();
        }

        return Observable.just(result);
    }

    /**
     * Turns text changes into search results. shouldSearch filters out short texts, debounce waits
     * until typing pauses for 200 ms, and switchMap drops the lookup of an older text when a newer
     * one arrives. The subscribeOn(mainThread) nearest the source decides where the text watcher
     * is attached. retry resubscribes after the first and second failures, since its count starts
     * at 1, and passes the third failure on.
     */
    private <T> Observable<T> searchDebounced(Observable<com.jakewharton.rxbinding.widget.TextViewTextChangeEvent> events, final Func1<String, Observable<T>> search, final int minChars) {
        return events
                .map(event -> event.text().toString())
                .filter(query -> shouldSearch(query, minChars))
                .subscribeOn(AndroidSchedulers.mainThread())
                .debounce(200L, TimeUnit.MILLISECONDS)
                .switchMap(search)
                .retry((count, throwable) -> count < 3)
                .doOnError(throwable -> Logger.logDebug(TAG, "Failed to search online."))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Used as a filter but has side effects. Example with minChars 3: "ab" clears the suggestions
     * and is dropped, and "abc" passes. "" loads all type-2 rows and also passes, so
     * querySuggestions("") then matches every type-2 row as well.
     */
    private Boolean shouldSearch(String query, final int minChars) {
        int length = query.length();
        if (length == 0) {
            // Empty query: show the stored suggestions of type 2, the past firmware queries
            Observable<List<SearchSuggestion>> suggestions = briteDatabase.createQuery("suggestions",
                                                                         "SELECT * FROM suggestions WHERE "
                                                                         + "type"
                                                                         + "=2"
                                                                         + " ORDER BY time")
                                                                   .flatMap(this::cursorToSuggestions);

            // take(1) reads one snapshot instead of keeping the observing query open.
            suggestions.take(1).subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(suggestionsAdapter::setItems);
        } else if (length < minChars) {
            clearSuggestions();
            return false;
        }

        return true;
    }

    private void clearSuggestions() {
        suggestionsAdapter.clearItems();
    }

    /**
     * appendPath encodes the query into one path segment, so "note 5" gives
     * contentUri/search/note%205. Results come newest date first, and the query emits again on
     * notifications for that URI or any URI below it.
     */
    private Observable<List<Firmware>> searchFirmwaresLocal(String query) {
        Uri searchUri = FirmwareProvider.contentUri.buildUpon()
                                                   .appendPath("search")
                                                   .appendPath(query)
                                                   .build();

        return db.wrapContentProvider(getActivity().getContentResolver(), Schedulers.io())
                 .createQuery(searchUri, Firmware.projection(), null, null, "date DESC", true)
                 .flatMap(this::cursorToFirmwares);
    }

    private void insertSuggestion(String query) {
        Logger.logInfo(TAG, "insertSuggestion -> inserted TEXT '" + query + "'");
        ContentValues values = toContentValues(query);
        // With CONFLICT_REPLACE, a row that breaks a constraint replaces the old row instead of
        // failing. An empty query is stored too when submitted by Enter, the Search key or the IME
        // action.
        briteDatabase.insert("suggestions", values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Hides the clear button when the box is empty, and shows it when there is text and it is not
     * visible. It then shows the suggestion list with the new items.
     */
    private void showSuggestions(List<SearchSuggestion> input) {
        if (TextUtils.isEmpty(getQueryText())) {
            AnimationUtils.animateHide(clearButton, 200, new AnimationUtils.AnimationCallback() {
                @Override
                public void onAnimationEnd() {
                    super.onAnimationEnd();
                    clearButton.setVisibility(View.INVISIBLE);
                }
            });
        }

        if (clearButton.getVisibility() != View.VISIBLE && !TextUtils.isEmpty(getQueryText())) {
            AnimationUtils.show(clearButton, 200);
        }

        setSuggestionsVisible(true);
        suggestionsAdapter.setItems(input);
    }

    private void logSearchError(Throwable error) {
        Logger.logError(TAG, " Error! ", error);
    }

    public void setItemSelectListener(ItemSelectListener listener) {
        itemSelectListener = listener;
    }

    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void showKeyboard(View view) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1 && view.hasFocus()) {
            view.clearFocus();
        }
        view.requestFocus();

        InputMethodManager inputMethodManager =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, 0);
    }

    public String getQueryText() {
        return searchInput.getText().toString();
    }

    /**
     * Starts a new firmware search and hides the suggestions at once.
     */
    private void searchFirmwares(String query) {
        resultsChanged = true;

        // An earlier search still running would replace this one's list and stop its spinner.
        searchSubscriptions.clear();
        firmwareAdapter.clearItems();
        setLoading(true);

        // Each source emits one list; flatMapIterable and toList join them into a single list that
        // reaches the adapter only after both complete. Example: 4 local and 6 remote hits give 10
        // items, ordered newest first by the adapter's comparator. A failing source contributes an
        // empty list, so the other source's results still show.
        searchSubscriptions.add(
                Observable.merge(
                        // The provider query is live; its first answer lets the merged list complete.
                        searchFirmwaresLocal(query).take(1)
                                .flatMap(logResult("Database"))
                                .onErrorReturn(throwable -> Collections.emptyList())
                                .subscribeOn(Schedulers.io()),
                        apiInterface.searchFirmwares(query)
                                    .retry((count, throwable) -> count < 3)
                                    .flatMap(logResult("API"))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .flatMap(input -> {
                                        // Runs on the main thread after the observeOn above, so
                                        // the spinner stops when the API answers, before the
                                        // merged list arrives.
                                        setLoading(false);
                                        return Observable.just(input);
                                    })
                                    .onErrorReturn(this::emptyOnError)
                                    .subscribeOn(Schedulers.io())
                ).flatMapIterable(list -> list).toList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(firmwareAdapter::setItems,
                           this::logSearchError,
                           () -> Logger.logDebug(TAG, "OnComplete called!"))
        );


        setSuggestionsVisible(false);
    }

    private void setLoading(boolean loading) {
        // While loading, the spinner takes the back button's place.
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        backButton.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    @NonNull
    private List<Firmware> emptyOnError(Throwable throwable) {
        Logger.logError(TAG, "Failed to fetch from API", throwable);
        setLoading(false);
        return Collections.emptyList();
    }

    private void setSuggestionsVisible(boolean visible) {
        // Animates only when the state changes: showing takes 100 ms, hiding 250 ms.
        if (visible && suggestionContainer.getVisibility() != View.VISIBLE) {
            AnimationUtils.show(suggestionContainer, 100);
        } else if (!visible && suggestionContainer.getVisibility() != View.GONE) {
            AnimationUtils.hide(suggestionContainer, 250);
        }
    }

    @NonNull
    private Func1<List<Firmware>, Observable<List<Firmware>>> logResult(String type) {
        // Logs the list size and passes the list on unchanged.
        return input -> {
            Logger.logInfo(TAG, type + " result: " + input.size());
            return Observable.just(input);
        };
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean handled = false;

        // Submits on key-down without modifiers for Enter, for Search, or for Tab when there is
        // text. Example: Tab in an empty box, or Shift+Enter, is not a submit and goes to
        // keyListener if one is set.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.hasNoModifiers()
            && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_SEARCH
                || (event.getKeyCode() == KeyEvent.KEYCODE_TAB && !TextUtils.isEmpty(getQueryText())))) {
            insertSuggestion(getQueryText());
            searchFirmwares(getQueryText());
            handled = true;
        } else if (keyListener != null) {
            handled = keyListener.onKey(getView(), event.getKeyCode(), event);
        }

        return handled;
    }

    @Override
    public void onItemClicked(int type, int position) {
        switch (type) {
            // Firmware row: the position is checked against the item count before the id is sent.
            case 333:
                if (itemSelectListener != null && firmwareAdapter.getItemCount() > position) {
                    itemSelectListener.onItemSelected(firmwareAdapter.getItems().get(position).id);
                }
                break;

            // Suggestion row: its text is searched again without being stored again.
            case 111:
                if (suggestionsAdapter.getItems() != null && suggestionsAdapter.getItems().size() > position) {
                    SearchSuggestion suggestion = suggestionsAdapter.getItems().get(position);
                    String text = suggestion.getSuggestion();

                    searchInput.setText("");
                    // Clearing and then appending leaves the cursor at the end of the text.
                    searchInput.append(text);
                    searchFirmwares(suggestion.getSuggestion());
                } else {
                    Logger.logInfo(TAG, "Item not found");
                }

                break;
        }
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        boolean handled = false;

        // Back first collapses the suggestions, and dismisses only when they are already hidden.
        // It acts once a press, when the key is released.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            if (suggestionContainer.getVisibility() == View.VISIBLE) {
                setSuggestionsVisible(false);
            } else {
                dismiss();
            }

            // Only the key release is consumed; a Back key-down returns false.
            handled = true;
        }

        return handled;
    }
}
