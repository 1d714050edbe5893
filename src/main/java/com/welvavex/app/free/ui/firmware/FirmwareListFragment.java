/*
 * Shows firmware entries in a grid that refreshes on pull and stays in step with a content
 * provider. onCreate builds the firmware adapter, hands it and two ad binders to adManager, and
 * follows user updates to reset an ad setting (0 for premium users, 3 otherwise). onCreateView
 * binds the RecyclerView to adManager. onResume starts a provider query sorted by firmwareid
 * descending and a watch on firmware sync events, and passes both to addSubscription.
 * Pull-to-refresh only asks SyncManager to sync: rows come back through the query, and sync events
 * drive the spinner and snackbars.
 */
package com.welvavex.app.free.ui.firmware;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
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
import com.welvavex.app.free.adapters.FirmwareAdapter;
import com.welvavex.app.free.ads.BannerAdRenderer;
import com.welvavex.app.free.ads.ContentAdBinder;
import com.welvavex.app.free.authorization.UserRepository;
import com.welvavex.app.free.di.FragmentComponent;
import com.welvavex.app.free.models.Firmware;
import com.welvavex.app.free.models.SamUser;
import com.welvavex.app.free.provider.FirmwareProvider;
import com.welvavex.app.free.sync.SyncManager;
import com.welvavex.app.free.ui.fragments.AnalyticsBaseFragment;
import com.welvavex.app.free.ui.search.SearchDialogFragment;
import com.welvavex.app.free.util.ScreenUtils;
import com.welvavex.app.free.util.AppUtils;
import com.welvavex.app.free.util.Logger;

import java.util.EnumSet;
import java.util.List;

import rx.Subscription;

public class FirmwareListFragment extends AnalyticsBaseFragment implements FirmwareAdapter.OnFirmwareClickListener, SearchDialogFragment.ItemSelectListener {

    /**
     * Set by FirmwareListFragment_MembersInjector; used for pull-to-refresh and for the sync
     * status stream.
     */
    protected SyncManager syncManager;

    /**
     * Injected, and dereferenced in onCreate, so injection must run before onCreate or isPremium()
     * fails on null.
     */
    SamUser user;

    UserRepository authManager;

    private FirmwareAdapter adapter;
    private SqlBrite sqlBrite;


    // UI
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Visible when the view is created and hidden once a non-empty list arrives; nothing here
     * makes it visible again.
     */
    private View        emptyView;
    private AdmobRecyclerAdapterWrapper  adManager;

    /**
     * Created on every onResume and handed to addSubscription.
     */
    private Subscription firmwareSubscription;
    private Subscription syncSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        sqlBrite = SqlBrite.create();
        adapter = new FirmwareAdapter();
        // Routes adapter clicks to onDownloadClick and onInfoClick below.
        adapter.setListener(this);

        // Ads
        adManager = new AdmobRecyclerAdapterWrapper(getContext(),
                "ca-app-pub-0000000000000000/0000000000",
                "ca-app-pub-0000000000000000/1111111111",
                AppUtils.getKnownHashes(), EnumSet.of(EAdType.ADVANCED_CONTENT));

        adManager.setAdapter(adapter);

        adManager.setNoOfDataBetweenAds(2);
        adManager.setFirstAdIndex(2);
        // Starting value from the injected user: 0 for premium, 3 otherwise. The subscription
        // below keeps it current.
        adManager.setLimitOfAds(user.isPremium() ? 0 : 3);

        ContentAdBinder contentAdBinder = new ContentAdBinder(R.layout.item_content_ad);
        adManager.setContentAdsLayoutContext(contentAdBinder);

        BannerAdRenderer bannerAdRenderer = new BannerAdRenderer();
        adManager.setInstallAdsLayoutContext(bannerAdRenderer);
        bannerAdRenderer.setLayoutId(R.layout.item_banner_ad);


        subscriptions.add(authManager.getUserObservable()
                .subscribe(user -> {
                    Logger.logInfo("GifHeaderParser", "SamUser fetched. Premium: " +user.isPremium());

                    // Resets and redraws only when the value differs. Example: getLimitOfAds() returns 3 and
                    // the user turns premium, so the computed value is 0, setLimitOfAds(0) runs and the list
                    // is redrawn; a repeat emission with the same status does nothing.
                    if (adManager.getLimitOfAds() != (user.isPremium() ? 0 : 3)) {
                        adManager.setLimitOfAds(user.isPremium() ? 0 : 3);
                        adManager.notifyDataSetChanged();
                    }

                }, error -> Logger.logError("GifHeaderParser", "Failed to get SamUser update")));


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.firmwares_list_layout, container, false);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_fragment_firmware_list);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout_firmware_list);
        // Only starts a sync; the spinner is stopped by COMPLETE or ERROR events in
        // observeSyncStatus.
        swipeRefreshLayout.setOnRefreshListener(this::refreshFirmwares);
        emptyView = view.findViewById(R.id.text_empty_firmware_list);
        emptyView.setVisibility(View.VISIBLE);

        // Example: a phone in portrait that is not a large screen gets 1 column; landscape or a
        // large screen gets 2.
        int columns = (ScreenUtils.isLandscape() || ScreenUtils.isLargeScreen()) ? 2:1;

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), columns);

        recyclerView.setLayoutManager(layoutManager);
        // The list is bound to adManager, not to the firmware adapter; adapter was passed to
        // adManager in onCreate.
        recyclerView.setAdapter(adManager);

        return view;
    }

    private void refreshFirmwares() {
        syncManager.syncFirmwares();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Queries FirmwareProvider.contentUri with the Firmware projection, no selection and
        // newest firmwareid first. Each cursor is turned into a List<Firmware> by
        // Firmware.fromCursor and passed to showFirmwares; failures are only logged.
        firmwareSubscription = sqlBrite.wrapContentProvider(getActivity().getContentResolver(), rx.schedulers.Schedulers.io())
                .createQuery(FirmwareProvider.contentUri, Firmware.projection(), null, null, "firmwareid DESC", true)
                .mapToList(Firmware::fromCursor)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::showFirmwares, error -> Logger.logError("GifHeaderParser", "Failed to update firmware adapter", error));

        addSubscription(firmwareSubscription);

        // Runs after swipeRefreshLayout exists, because onCreateView has already run by onResume.
        observeSyncStatus();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Search opens the dialog, but the call still falls through to super, and its result
            // is returned.
            case R.id.action_search:
                showSearchDialog();
                break;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void accept(FragmentComponent component) {
        // Fills the injected fields, so it must run before onCreate reads user.
        component.inject(this);
    }


    // SearchDialogFragment.ItemSelectListener

    @Override
    public void onItemSelected(int firmwareId) {
        // The id from the search dialog is used as a firmware id to open the firmware detail
        // screen.
        startActivity(NewsDetailIntents.createFirmwareIntent(firmwareId));
    }


    @Override
    public void onDownloadClick(Firmware firmware) {
        downloadFirmware(firmware);
    }

    @Override
    public void onInfoClick(Firmware firmware) {
        showFirmwareInfo(firmware);
    }


    private void showFirmwares(List<Firmware> firmwares) {
        // An empty list leaves emptyView as it is, but the adapter still gets the list.
        if (firmwares.size() > 0) {
            emptyView.setVisibility(View.GONE);
        }
        adapter.setFirmwares(firmwares);
    }

    public void showSearchDialog() {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        // Removes any dialog already under this tag in the same transaction, so two search dialogs
        // never stack.
        Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("searchView-firmware");
        if (prev != null) {
            ft.remove(prev);
        }

        // Create and show the dialog.
        SearchDialogFragment searchDialog = SearchDialogFragment.newInstance();
        searchDialog.setItemSelectListener(this);
        // show adds the dialog to ft under the same tag and commits it.
        searchDialog.show(ft, "searchView-firmware");
    }


    private void downloadFirmware(Firmware firmware) {
        Uri webpage = Uri.parse(firmware.url);
        try {
            // Opens firmware.url in any app that handles ACTION_VIEW; with no such app, a snackbar
            // is shown on the list.
            startActivity(new Intent(Intent.ACTION_VIEW, webpage));
        } catch (ActivityNotFoundException e) {
            Snackbar.make(swipeRefreshLayout, "Failed to open link", Snackbar.LENGTH_LONG).show();
        }

        // Logged whether or not the link opened.
        logTiming(
                R.string.category_firmware_list,
                R.string.action_button_press,
                R.string.firmware_download,
                firmware.id);
    }

    private void showFirmwareInfo(Firmware firmware) {
        // Opens the detail screen by firmware id, like a search selection.
        startActivity(NewsDetailIntents.createFirmwareIntent(firmware.id));

        logTiming(
                R.string.category_firmware_list,
                R.string.action_button_press,
                R.string.firmware_more_info,
                firmware.id);
    }


    private void observeSyncStatus() {
        // Passes only FIRMWARE-target events to the handler, which touches the views.
        syncSubscription = syncManager.observeSyncStatus()
                .filter(syncEvent -> syncEvent.getTarget().equals(SyncManager.SyncTarget.FIRMWARE))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                syncEvent -> {
                    // Events that arrive while the fragment is hidden are logged and otherwise
                    // dropped.
                    if (isHidden()) {
                        Logger.logDebug("GifHeaderParser", "Fragment not visible");
                    } else {
                        // LOADING turns the spinner on; COMPLETE and ERROR turn it off. Each shows
                        // a snackbar, and other statuses are ignored.
                        switch (syncEvent.getStatus()) {
                            case COMPLETE:
                                Logger.logDebug("GifHeaderParser", "Completed!");
                                // Guards the views, which exist only after onCreateView.
                                if (swipeRefreshLayout != null) {
                                    swipeRefreshLayout.setRefreshing(false);
                                    Snackbar.make(swipeRefreshLayout, "Updated firmwares successfully", Snackbar.LENGTH_LONG).show();
                                }
                                break;
                            case LOADING:
                                Logger.logDebug("GifHeaderParser", "Loading!");
                                if (swipeRefreshLayout != null) {
                                    swipeRefreshLayout.setRefreshing(true);
                                    Snackbar.make(swipeRefreshLayout, "Syncing firmwares...", Snackbar.LENGTH_LONG).show();
                                }
                                break;

                            case ERROR:
                                Logger.logDebug("GifHeaderParser", "Error!");
                                if (swipeRefreshLayout != null) {
                                    swipeRefreshLayout.setRefreshing(false);
                                    Snackbar.make(swipeRefreshLayout, "Failed to update firmwares", Snackbar.LENGTH_LONG).show();
                                }
                                break;
                        }
                    }
                },
                error -> {
                    // A stream error is handled like an ERROR event: the spinner stops and a
                    // failure snackbar appears.
                    Logger.logError("GifHeaderParser", "Error!", error);
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                        Snackbar.make(swipeRefreshLayout, "Failed to update firmwares", Snackbar.LENGTH_LONG).show();
                    }
                });
        addSubscription(syncSubscription);
    }

}
