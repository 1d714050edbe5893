/*
 * Preference screen for sync and push settings, whose push switches depend on the current user's
 * premium status. onAttach must inject userService and authManager before onCreate runs. onCreate
 * loads the preference XML and subscribes to the user stream so that applyPremiumState can enable
 * or reset the premium-only switches. It also wires a click listener that opens system sync
 * settings and change listeners on both push switches. A push change sets pushChanged, and
 * onDestroy then requests a sync of the notifications provider for the account from authManager.
 */
package com.welvavex.app.free.ui.fragments;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.provider.Settings;

import com.welvavex.app.free.App;
import com.welvavex.app.free.R;
import com.welvavex.app.free.authorization.AuthTokenManager;
import com.welvavex.app.free.models.SamUser;
import com.welvavex.app.free.service.AccountService;
import com.welvavex.app.free.util.Logger;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SyncPreferencesFragment extends PreferenceFragment {

    private static final String TAG = SyncPreferencesFragment.class.getSimpleName();

    /**
     * Filled during onAttach. onCreate dereferences it, so injection must already have happened.
     */
    AccountService userService;

    AuthTokenManager authManager;
    private Subscription subscription;

    /**
     * Recorded by both push switch listeners, so onDestroy requests at most one sync however often
     * the switches were toggled.
     */
    private boolean pushChanged;

    public static SyncPreferencesFragment newInstance() {
        Bundle args = new Bundle();
        SyncPreferencesFragment fragment = new SyncPreferencesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.preferences);

        // applyPremiumState is handed in as a method reference and may run again every time the
        // stream emits a new user.
        subscription = userService.getUserObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::applyPremiumState);

        Preference syncPreference = findPreference("pref_sync");

        // Opens the system sync settings filtered to the app's three content provider authorities
        // and its account type. Returning true marks the click as handled.
        syncPreference.setOnPreferenceClickListener(preference -> {
            Intent intent = new Intent(android.provider.Settings.ACTION_SYNC_SETTINGS);
            intent.putExtra(Settings.EXTRA_AUTHORITIES, new String[]{"com.welvavex.app.free.news.contentprovider", "com.welvavex.app.free.firmware.contentprovider", "com.welvavex.app.free.notifications.contentprovider"});
            intent.putExtra(Settings.EXTRA_ACCOUNT_TYPES, new String[]{"com.welvavex.app.account"});
            startActivity(intent);

            return true;
        });

        SwitchPreference pushNewsPref = (SwitchPreference) findPreference("pref_push_news");
        // Returning true lets the new switch value be saved. The listener only notes that a push
        // setting changed.
        pushNewsPref.setOnPreferenceChangeListener((preference, o) -> {
            pushChanged = true;

            return true;
        });
        SwitchPreference pushPref = (SwitchPreference) findPreference("pref_push");
        pushPref.setOnPreferenceChangeListener((preference, o) -> {
            pushChanged = true;

            return true;
        });

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((App) activity.getApplicationContext())
                .getFragmentComponent(getActivity()).inject(this);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops premium updates from reaching the preferences once the screen is paused.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        // Deferring the sync to teardown means repeated toggling on this screen produces a single
        // sync request.
        if (pushChanged) {
            requestSync("com.welvavex.app.free.notifications.contentprovider");
        }

        super.onDestroy();
    }

    /**
     * Requests a sync only when getIsSyncable reports a positive value for this account and
     * authority, and no sync for that pair is already running. The bundle carries
     * SAVE_NOTIFICATIONS for the sync to read.
     */
    private void requestSync(String authority) {
        // sync account, if the authority is syncable
        if (ContentResolver.getIsSyncable(authManager.getAccount(), authority) > 0) {
            // see if a sync is in progress
            if (!ContentResolver.isSyncActive(authManager.getAccount(), authority)) {
                // if not, request a sync
                Bundle settingsBundle = new Bundle();
                settingsBundle.putBoolean("SAVE_NOTIFICATIONS", true);
                ContentResolver.requestSync(authManager.getAccount(), authority, settingsBundle);
            }
        }
    }


    /**
     * The local names do not match the keys: pushNewsPref holds pref_push and premiumPref holds
     * pref_push_news. For a premium user, all three switches are enabled and premium details are
     * shown enabled. Otherwise the switches are unchecked and the premium details view is shown
     * disabled.
     */
    protected void applyPremiumState(SamUser samUser) {
        Logger.logInfo(TAG, "onPremiumResult -> samUser: " + samUser + " -> " + samUser.hashCode());


        SwitchPreference pushNewsPref = (SwitchPreference) findPreference("pref_push");
        SwitchPreference premiumPref = (SwitchPreference) findPreference("pref_push_news");
        SwitchPreference wapPref = (SwitchPreference) findPreference("pref_serial");
        Preference premiumDetailsPref = findPreference("pref_premium");

        if (samUser.isPremium()) {
            premiumPref.setDefaultValue(true);
            pushNewsPref.setDefaultValue(true);
            wapPref.setDefaultValue(true);
            premiumPref.setEnabled(true);
            pushNewsPref.setEnabled(true);
            wapPref.setEnabled(true);
            premiumDetailsPref.setShouldDisableView(false);


        } else {
            premiumPref.setChecked(false);
            pushNewsPref.setChecked(false);
            wapPref.setChecked(false);

            premiumDetailsPref.setShouldDisableView(true);


        }

    }
}
