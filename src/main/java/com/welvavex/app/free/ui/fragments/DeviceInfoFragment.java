/*
 * Shows one category of device properties in a list, plus a banner ad that is hidden for premium
 * users, and share and copy menu actions. onCreateView reads the category from the
 * DEVICE_INFO_TYPE argument and sets up the RecyclerView and adapter. It then starts a
 * DeviceInfoTask with DeviceInfo's property map, and adds a 1x1 GLSurfaceView with a GpuInfo
 * renderer. The ad decision is made once per fragment instance, when the fragment is visible and a
 * user is available, either the injected one or one from the user observable. Share and copy both
 * format the adapter's current contents with DeviceInfo.formatInfo.
 */
package com.welvavex.app.free.ui.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.welvavex.app.free.R;
import com.welvavex.app.free.authorization.UserRepository;
import com.welvavex.app.free.di.FragmentComponent;
import com.welvavex.app.free.models.SamUser;
import com.welvavex.app.free.util.AppUtils;
import com.welvavex.app.free.util.Logger;
import com.welvavex.app.library.DeviceInfo;
import com.welvavex.app.library.GpuInfo;
import com.welvavex.app.library.adapters.DeviceInfoAdapter;
import com.welvavex.app.library.decorations.DividerItemDecoration;
import com.welvavex.app.library.tasks.DeviceInfoTask;

import java.util.LinkedHashMap;

public class DeviceInfoFragment extends AnalyticsBaseFragment {

    /**
     * Injected user that onResume and setUserVisibleHint pass to updateAdVisibility. Later user
     * values come through the repository observable.
     */
    SamUser user;

    UserRepository userProvider;

    private DeviceInfo.InfoCategory deviceInfoType;

    private RecyclerView recyclerView;
    private DeviceInfoAdapter adapter;
    private AdView adView;
    /**
     * Set true after the first ad decision and never reset, so later user updates neither reload
     * nor re-hide the ad.
     */
    private boolean userShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_device_info, container, false);


        // Fragment arguments are required here. A missing DEVICE_INFO_TYPE key leaves
        // deviceInfoType null, which onResume checks for.
        deviceInfoType = (DeviceInfo.InfoCategory) getArguments().getSerializable("DEVICE_INFO_TYPE");


        recyclerView = (RecyclerView) view.findViewById(android.R.id.list);

        DividerItemDecoration decorator = new DividerItemDecoration(getContext(), R.color.grey_200, R.dimen.divider_height);

        recyclerView.addItemDecoration(decorator);

        adapter = new DeviceInfoAdapter(R.layout.item_device_info);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);


        // LinkedHashMap keeps the properties in the insertion order DeviceInfo gives them.
        LinkedHashMap<String, String> properties = DeviceInfo.getPropertyMap(deviceInfoType);

        adView = (AdView) view.findViewById(R.id.adView_device_info_fragment);

        // Each user value from the repository is logged and passed to updateAdVisibility, and the
        // second lambda only logs errors. The result is stored the same way addSubscription stores
        // subscriptions.
        subscriptions.add(
                userProvider.getUserObservable()
                        .subscribe(
                                samUser -> {
                                    Logger.logInfo("GifHeaderParser", "SamUser fetched. Premium: " + samUser.isPremium());
                                    updateAdVisibility(samUser);

                                },
                                throwable -> {
                                    Logger.logError("GifHeaderParser", "Failed to get SamUser update");
                                }
                        )
        );


        GLSurfaceView glView;
        ViewGroup layout = (ViewGroup) view.findViewById(R.id.glView);
        glView = new GLSurfaceView(getActivity());
        glView.setRenderer(new GpuInfo());
        // At 1x1 pixel the surface is practically invisible, while GLSurfaceView still drives its
        // GpuInfo renderer once the surface is created.
        glView.setLayoutParams(new ViewGroup.LayoutParams(1, 1));

        layout.addView(glView);

        // The task receives both the adapter and the property map, so it is the task that fills
        // the list.
        DeviceInfoTask task = new DeviceInfoTask(getActivity(), adapter);
        task.execute(properties);


        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

        adView.resume();

        // Screens are tracked by the category's enum name.
        if (deviceInfoType != null) trackScreen(deviceInfoType.name());

        updateAdVisibility(user);
    }

    /**
     * Acts only once, and only when the ad view exists and the fragment is visible. A non-premium
     * user gets an ad request from buildAdRequest, while a premium user gets the ad view hidden.
     * For example, if setUserVisibleHint(true) arrives before onCreateView, adView is still null,
     * so the decision waits for onResume or the user observable.
     */
    private void updateAdVisibility(SamUser samUser) {
        if (!userShown && adView != null && getUserVisibleHint()) {
            if (!samUser.isPremium()) {
                adView.loadAd(buildAdRequest());
            } else {
                adView.setVisibility(View.GONE);
            }
            userShown = true;
        }
    }

    @Override
    public void onPause() {
        adView.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateAdVisibility(user);
    }


    /**
     * Builds the ad request.
     */
    protected synchronized AdRequest buildAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        // Every hash from AppUtils.getKnownHashes is passed to the builder before the request
        // is built.
        String[] devices = AppUtils.getKnownHashes();

        for (String hash : devices) {
            builder.addTestDevice(hash);
        }
        return builder.build();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_device_info, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    private Intent buildShareIntent() {
        // Plain-text share carrying the formatted adapter contents, with the same string used as
        // both subject and title.
        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        // set subject
        shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                "Device info form WelvaVex App");
        shareIntent.putExtra(Intent.EXTRA_TITLE,
                "Device info form WelvaVex App");
        // set text
        shareIntent.putExtra(Intent.EXTRA_TEXT, DeviceInfo.formatInfo(adapter));


        return shareIntent;
    }


    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_share:
                // Analytics calls take string resource ids as category and action.
                logAction(R.string.category_samfit_info, R.string.action_share);


                startActivity(Intent.createChooser(buildShareIntent(), "Device info form WelvaVex App"));
                break;

            case R.id.action_copy:
                // The label uses deviceInfoType.name(), so this action relies on the
                // DEVICE_INFO_TYPE argument having been set.
                logLabel(R.string.category_samfit_info, R.string.action_copy, deviceInfoType.name());

                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Device info form WelvaVex App", DeviceInfo.formatInfo(adapter));
                clipboard.setPrimaryClip(clip);


                Snackbar.make(recyclerView, "Information copied to clip board", Snackbar.LENGTH_LONG).show();
                break;
        }


        // Returns true for every item, including ones not handled above, so the selection is never
        // passed on to other handlers.
        return true;
    }

    @Override
    public void accept(FragmentComponent fragmentComponent) {
        // Called from BaseRxFragment.onAttach, before super.onAttach runs.
        fragmentComponent.inject(this);
    }
}
