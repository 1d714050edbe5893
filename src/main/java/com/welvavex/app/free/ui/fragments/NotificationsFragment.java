/*
 * Shows stored firmware notifications in a swipeable list and keeps that list in step with a
 * content provider. The adapter is made once in onCreate. Each onResume does two things: it opens
 * a query over NotificationsProvider rows that feeds showNotifications and is dropped again in
 * onPause, and it subscribes to SyncManager status events that drive the refresh spinner and
 * status messages. Deletions go straight to the provider by row id and then ask the hosting
 * SamFitActivity to sync, whether they come from a right swipe or from the delete menu action.
 */
package com.welvavex.app.free.ui.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.sqlbrite.SqlBrite;
import com.welvavex.app.free.App;
import com.welvavex.app.free.R;
import com.welvavex.app.free.adapters.NotificationAdapter;
import com.welvavex.app.free.authorization.UserRepository;
import com.welvavex.app.free.di.FragmentComponent;
import com.welvavex.app.free.io.SamApiInterface;
import com.welvavex.app.free.models.Notification;
import com.welvavex.app.free.provider.NotificationsProvider;
import com.welvavex.app.free.sync.SyncManager;
import com.welvavex.app.free.ui.activities.SamFitActivity;
import com.welvavex.app.free.util.Logger;
import com.welvavex.app.free.util.AppUtils;

import java.util.List;

import rx.Subscription;

/**
 * Registered with its own adapter as the check listener, so checkbox changes come back through
 * onSelectionChanged and drive the delete menu item.
 */
public class NotificationsFragment extends BaseRxFragment implements NotificationAdapter.OnNotificationCheckListener {
    private static final String TAG = NotificationsFragment.class.getSimpleName();
    @SuppressWarnings({"NonFinalStaticVariable", "StaticVariableMayNotBeInitialized", "StaticVariableUsedBeforeInitialization"})
    private static int classHash = NotificationsFragment.class.hashCode();
    private FloatingActionButton fab;

    private TextView emptyView;
    /**
     * Round-trips through the "activated_position" key; INVALID_POSITION means there is nothing to
     * save, so onSaveInstanceState writes the key only for a real position.
     */
    private int activatedPosition = ListView.INVALID_POSITION;


    /**
     * These fields are package-private with no initializer so that the dependency component can
     * set them in accept; syncManager stays null until then, and syncNotifications and
     * setupEventListener both use it.
     */
    SamApiInterface apiInterface;
    SyncManager syncManager;
    UserRepository authorizer;

    private NotificationAdapter adapter;
    /**
     * Obtained from the host activity in onCreate; setupEventListener later hands it each sync
     * status message, progress flag and length.
     */
    private com.d.snackbar.SnackbarManager statusSnackbar;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private MenuItem shareItem;
    private MenuItem editItem;
    private MenuItem sortItem;
    private MenuItem deleteItem;
    /**
     * Built once in onCreate and reused by every onResume to open the notifications query.
     */
    private SqlBrite client;
    /**
     * Holds only the query opened in onResume, which onPause cancels; the sync-status subscription
     * goes into the inherited subscriptions collection instead.
     */
    private Subscription subscription;

    public NotificationsFragment() {
    }

    @SuppressWarnings("CollectionWithoutInitialCapacity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the framework never calls onCreateOptionsMenu, so editItem and deleteItem
        // would stay unset when onSelectionChanged or setEditMode reach them.
        setHasOptionsMenu(true);
        // The adapter lives as long as the fragment rather than its view, so a recreated view in
        // onCreateView reattaches the same adapter and its checked states.
        adapter = new NotificationAdapter();
        adapter.setListener(this);
        client = new SqlBrite.Builder().build();
        statusSnackbar = com.d.snackbar.SnackbarManager.from(getActivity());
    }

    @SuppressWarnings("FeatureEnvy")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.notify_list_layout, container, false);
        //Initialize the recyclerview
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        //Initialize swipeRefresh layout
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        // Pull-to-refresh only asks SyncManager to sync; the spinner is switched off later by the
        // status events handled in setupEventListener.
        swipeRefresh.setOnRefreshListener(this::syncNotifications);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview_fragment_notification);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager);

        emptyView = (TextView) rootView.findViewById(R.id.text_empty_notification_list);
        // The empty message starts visible and is hidden by showNotifications once a non-empty
        // list arrives.
        emptyView.setVisibility(View.VISIBLE);

        //Initialize fab
        fab = (FloatingActionButton) getActivity().findViewById(R.id.floatingActionButton_news_details_fragment);
        // The button is looked up in the activity's layout, not this fragment's, so it can be
        // absent; every use of fab is null-checked for that reason.
        if (fab != null) {
            fab.setOnClickListener(view -> showDialog());
        }

        // Zero drag flags and RIGHT as the only swipe direction: rows cannot be reordered and can
        // only be swiped off to the right.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Returning false refuses every move, matching the zero drag flags.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                //Remove swiped item from list and notify the RecyclerView
                NotificationAdapter.NotificationViewHolder positionViewHolder = (NotificationAdapter.NotificationViewHolder) viewHolder;
                // The provider row id is read from the holder before the item is removed, because
                // the delayed delete below needs it to build the row URI.
                @SuppressWarnings("UnusedAssignment")
                int swipedItemId = positionViewHolder.notificationId;
                int swipedPosition = viewHolder.getAdapterPosition();
                // The item leaves the adapter at once, while the stored row stays until the
                // Snackbar times out; swipedItem and swipedPosition are kept so Undo can put it
                // back where it was.
                Notification swipedItem = adapter.removeNotification(swipedPosition);
                Snackbar.make(rootView, "Deleted " + positionViewHolder.modelView.getText(), Snackbar.LENGTH_LONG)
                        .setCallback(new Snackbar.Callback() {
                                         @Override
                                         public void onDismissed(Snackbar snackbar, int event) {
                                             // A timeout, a swipe or the next row's Snackbar
                                             // commits the delete; Undo skips the provider call
                                             // and reinserts the item into the adapter.
                                             switch (event) {
                                                 case Snackbar.Callback.DISMISS_EVENT_TIMEOUT:
                                                 case Snackbar.Callback.DISMISS_EVENT_SWIPE:
                                                 case Snackbar.Callback.DISMISS_EVENT_CONSECUTIVE:
                                                     // Example: id 42 gives
                                                     // NotificationsProvider.contentUri with "/42"
                                                     // appended, naming that single row for the delete.
                                                     Uri uri = Uri.withAppendedPath(NotificationsProvider.contentUri,
                                                             String.valueOf(swipedItemId));
                                                     Log.i("Firmdroid", "Id: " + uri);
                                                     getActivity().getContentResolver().delete(uri, null, null);
                                                     ((SamFitActivity) getActivity()).syncNotifications();
                                                     break;
                                             }
                                         }
                                     }
                        ).setAction("Undo", view -> adapter.insertNotification(swipedItem, swipedPosition)).show();
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder){
                super.clearView(recyclerView, viewHolder);
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // Custom drawing replaces the default only while swiping; drag and idle states
                // fall back to super.
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    View itemView = viewHolder.itemView;
                    Paint p = new Paint();
                    Bitmap icon = BitmapFactory.decodeResource(App.getAppContext().getResources(),
                            R.drawable.ic_delete_white_24dp);
                    p.setARGB(255, 255, 0, 0);
                    // The opaque red rectangle's right edge is dX itself, so the red area grows
                    // with the swipe distance.
                    c.drawRect(itemView.getLeft(), itemView.getTop(), dX,
                            itemView.getBottom(), p);
                    // The icon sits 16dp in from the row's left edge and is centred vertically:
                    // for a row from top 100 to bottom 196 with a 48px icon, its top is 100 + (96
                    // - 48) / 2 = 124.
                    c.drawBitmap(icon, itemView.getLeft() + AppUtils.dpToPx(getContext(), 16.0F),
                                itemView.getTop() + (((float) itemView.getBottom() - itemView.getTop() -
                                        icon.getHeight()) / 2.0F), p);
                    // Fades the row as it travels: on a 1080px wide row, dX 270 gives alpha 0.75
                    // and dX 1080 gives 0.
                    final float alpha = 1.0f - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
                    viewHolder.itemView.setAlpha(alpha);
                    // Because super is not called in this branch, the translation must be set here
                    // or the row would not follow the finger.
                    viewHolder.itemView.setTranslationX(dX);
                } else {
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }

            }
        });
        itemTouchHelper.attachToRecyclerView(recyclerView);
        return rootView;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Status events are subscribed on every resume, before the query below starts.
        setupEventListener();

        final String[] FIRMWARE_COLUMNS = {
                "_id",
                "model",
                "pcode",
                "name",
                "country",
                "fwid",
                "available"
        };

        // Rows come back ordered by _id descending, so the newest notifications come first, and
        // are turned into Notification objects by Notification.fromCursor; showNotifications and
        // an error logger are passed as the handlers.
        subscription = client.wrapContentProvider(getActivity().getContentResolver(), rx.schedulers.Schedulers.io())
                .createQuery(NotificationsProvider.contentUri, FIRMWARE_COLUMNS, null,
                null, "_id DESC", true)
                .mapToList(Notification::fromCursor)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::showNotifications, e -> {
                    Logger.logError(TAG, "Failed to update adapter", e);
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling here pairs with the new query made in onResume, so each resume replaces the
        // query subscription that the previous pause ended.
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        // Shows the activity-owned button only while this fragment is marked visible and hides it
        // otherwise; before onCreateView has found it, fab is null and nothing happens.
        if (visible){
            if (fab != null){
                fab.show();
            }
        } else {
            if (fab != null){
                fab.hide();
            }
        }
    }

    @Override
    public void onNotificationClick(long notificationId) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        // Restores the position written by onSaveInstanceState; without the key, activatedPosition
        // keeps INVALID_POSITION.
        if(savedInstanceState != null && savedInstanceState.containsKey("activated_position")) {
            setActivatedPosition(savedInstanceState.getInt("activated_position"));
        }
        Log.i("Firmdroid", "onViewCreated");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_samfit, menu);

        // deleteItem must exist before onSelectionChanged toggles it; setEditMode toggles all four.
        editItem = menu.findItem(R.id.action_edit);
        deleteItem = menu.findItem(R.id.action_delete);
        shareItem = menu.findItem(R.id.action_share);
        sortItem = menu.findItem(R.id.action_sort);

        super.onCreateOptionsMenu(menu, menuInflater);

    }

    @SuppressWarnings("AccessToStaticFieldLockedOnInstance")
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        switch (id) {
            case R.id.action_delete:
                // The count is read once and each checked key is treated as a provider row id and
                // deleted on its own; one sync follows all deletions. With nothing checked, the
                // loop is skipped but the sync still runs.
                int checkedCount = adapter.getCheckedStates().size();
                for (int i=0;i<checkedCount;i++){
                    deleteNotification(adapter.getCheckedStates().keyAt(i));
                }
                ((SamFitActivity)getActivity()).syncNotifications();
                break;
            case R.id.action_edit:
                setEditMode(true);
                break;
        }
        Log.i("Firmdroid", "Pressed actionbar menu: " + menuItem.getTitle());

        // Every item, handled here or not, is still passed to super, and its result is returned.
        return super.onOptionsItemSelected(menuItem);
    }

    private void showNotifications(List<Notification> listOfNotifications) {
        // An empty list shows emptyView again, and the adapter receives the list in every case.
        if (listOfNotifications.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        adapter.setNotifications(listOfNotifications);
    }

    private void deleteNotification(int itemId) {
        // Builds the single-row URI, for example contentUri plus "/7" for id 7, and deletes
        // through the resolver; it does not sync, so callers do that once after their deletions.
        Uri uri = Uri.withAppendedPath(NotificationsProvider.contentUri, String.valueOf(itemId));
        Log.i("Firmdroid", "Id: " + uri);
        getActivity().getContentResolver().delete(uri, null, null);
    }

    @Override
    public void onSelectionChanged(boolean haveItemsBeenSelected, int totalNumberOfSelectedItems) {
        // The delete action is shown exactly when at least one item is checked;
        // haveItemsBeenSelected is not consulted.
        if (totalNumberOfSelectedItems > 0) {
            deleteItem.setVisible(true);
        } else {
            deleteItem.setVisible(false);
        }
    }

    public void showDialog() {
        // Any fragment already tagged "dialog" is removed in the same transaction that shows the
        // new one, so repeated taps leave a single AddNotificationDialogFragment under that tag.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment previousFragment = getActivity().getSupportFragmentManager().findFragmentByTag("dialog");
        if (previousFragment != null) {
            fragmentTransaction.remove(previousFragment);
        }
        // Create and show the dialog.
        AddNotificationDialogFragment.newInstance().show(fragmentTransaction, "dialog");
    }

    private void syncNotifications() {
        // Runs on pull-to-refresh through the injected syncManager, so it depends on accept having
        // run.
        syncManager.syncNotifications();
    }

    private void setEditMode(boolean isEditMode) {
        // Edit is shown exactly when the share, sort and delete actions are hidden, and the other
        // way round.
        editItem.setVisible(!isEditMode);

        shareItem.setVisible(isEditMode);

        sortItem.setVisible(isEditMode);
        deleteItem.setVisible(isEditMode);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (activatedPosition != ListView.INVALID_POSITION) {
            // Serialize and persist the activated item position.
            outState.putInt("activated_position", activatedPosition);
        }
        Log.i("Firmdroid", "onSaveInstanceState");
    }

    public void setActivatedPosition(int position) {
        this.activatedPosition = position;
    }
    private void setupEventListener() {
        Logger.logDebug(TAG,"setupEventListener");
        // Only events for SyncManager.SyncTarget.NOTIFICATIONS pass the filter; the result goes
        // into the inherited subscriptions collection rather than the subscription field, so
        // onPause does not cancel it.
        @SuppressWarnings("CollectionWithoutInitialCapacity")
        Subscription subscription = syncManager.observeSyncStatus()
                .filter(event -> event.isTarget(SyncManager.SyncTarget.NOTIFICATIONS))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // A hidden fragment only logs, leaving the spinner and the status message
                    // untouched.
                    if (isHidden()) {
                        Logger.logDebug(TAG, "Fragment not visible");
                    } else {
                        // These defaults apply to any status not matched below: an empty message,
                        // long length, no progress, and the spinner turned off.
                        String message = "";
                        int length = Snackbar.LENGTH_LONG;
                        boolean progress = false;
                        boolean refresh = false;

                        switch (event.getStatus()) {
                            // LOADING is the only state that turns on progress and the spinner,
                            // and it uses the short length; COMPLETE and ERROR both switch them
                            // off and differ only in their message.
                            case LOADING:
                                Logger.logDebug(TAG, "Loading!");
                                message = "Syncing notifications";
                                progress = true;
                                refresh = true;
                                length = Snackbar.LENGTH_SHORT;
                                break;
                            case COMPLETE:
                                Logger.logDebug(TAG, "Completed!");
                                message = "Updated notifications successfully";
                                progress = false;
                                refresh = false;
                                length = Snackbar.LENGTH_LONG;
                                break;
                            case ERROR:
                                Logger.logError(TAG, "Error!");
                                message = "Failed to update notifications";
                                progress = false;
                                refresh = false;
                                length = Snackbar.LENGTH_LONG;
                                break;
                        }
                        // The message, progress flag and length chosen above are handed to the
                        // status snackbar in that order.
                        statusSnackbar.newBuilder(message)
                                .setHasCallback(progress)
                                .setDuration(length)
                                .show();
                        // The spinner is touched only once swipeRefresh has been set in
                        // onCreateView.
                        if (swipeRefresh != null) {
                            swipeRefresh.setRefreshing(refresh);
                        }
                    }
                }, e -> {
                    Logger.logError(TAG, "Error!", e);

                    // On a stream error the spinner is stopped and a failure Snackbar anchored to
                    // swipeRefresh is shown; without swipeRefresh the error is only logged.
                    if (swipeRefresh != null) {
                        swipeRefresh.setRefreshing(false);
                        Snackbar.make(swipeRefresh, "Failed to update news", Snackbar.LENGTH_LONG).show();
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void accept(FragmentComponent component) {
        // Hands this fragment to the component; the package-private dependency fields above are
        // left for it to set.
        component.inject(this);
    }

}
