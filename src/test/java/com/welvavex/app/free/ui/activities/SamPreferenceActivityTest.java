/*
 * Runs the settings screen under Robolectric against the local test server and checks the push
 * switch for a premium account and for a guest. Each test starts at the splash screen, waits for
 * MainActivity, opens settings from the drawer, finds the pref_push switch in the preference
 * fragment and clicks it through the fragment's list. It then destroys the settings activity and
 * counts the sync requests that Robolectric's content-resolver shadow recorded for the
 * notifications authority. endPremium runs after each test and clears the premium flag on the
 * server-side user.
 */
package com.welvavex.app.free.ui.activities;

import android.accounts.AccountManager;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.widget.ListView;

import com.welvavex.app.free.R;
import com.welvavex.app.free.SplashActivity;
import com.welvavex.app.free.authorization.AuthTokenManager;
import com.welvavex.app.free.testing.AppRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;

import server.Servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings: the push switches are a premium user's to flip, and leaving after a flip asks the
 * notifications sync to save the list with the new push settings.
 */
@RunWith(RobolectricTestRunner.class)
public class SamPreferenceActivityTest {

    /**
     * Authority the sync requests are recorded under; syncStatus pairs it with the app's first
     * account to read them back.
     */
    private static final String AUTHORITY = "com.welvavex.app.free.notifications.contentprovider";

    @After
    public void endPremium() {
        // Runs after every test, so a premium flag set by one test is gone before the next test
        // signs in or stays a guest against the same server.
        Servers.content().getUser("alice").remove("premium");
    }

    /** Opens settings from the drawer; the controller lets the test leave the screen. */
    private ActivityController<SamPreferenceActivity> open(MainActivity main) {
        AppRun.pickFromDrawer(main, R.id.item_settings);
        // getNextStartedActivity takes the intent the drawer pick started, so settings gets the
        // same extras the app passes; setup drives the activity through create, start and resume.
        return Robolectric.buildActivity(SamPreferenceActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /**
     * Clicks like a user: scans every position of the fragment's list and performs an item click
     * wherever the item is this exact preference object (identity, not equals). If the preference
     * is not in the list, nothing is clicked.
     */
    private static void click(PreferenceFragment fragment, Preference preference) {
        ListView list = fragment.getView().findViewById(android.R.id.list);
        for (int position = 0; position < list.getCount(); position++) {
            if (list.getItemAtPosition(position) == preference) {
                list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
            }
        }
    }

    private static ShadowContentResolver.Status syncStatus(MainActivity main) {
        // Indexes the first account of the app's account type, so it throws
        // ArrayIndexOutOfBoundsException if no such account exists.
        return ShadowContentResolver.getStatus(AccountManager.get(main).getAccountsByType(AuthTokenManager.ACCOUNT_TYPE)[0], AUTHORITY);
    }

    @Test
    public void premiumUserFlipsAPushSwitchAndLeavingRequestsTheSave() {
        // Going through SplashActivity lets the app's startup path run before sign-in.
        MainActivity main = AppRun.next(AppRun.start(SplashActivity.class), MainActivity.class);
        // The flag is set on the server before signing in, so the session that sign-in opens sees
        // a premium user.
        Servers.content().getUser("alice").addProperty("premium", true);
        AppRun.signIn(main, "alice", "alice-secret");
        ActivityController<SamPreferenceActivity> settings = open(main);
        PreferenceFragment fragment = (PreferenceFragment) settings.get().getFragmentManager().findFragmentById(android.R.id.content);
        SwitchPreference push = (SwitchPreference) fragment.findPreference("pref_push");
        // The switch is disabled until the premium state reaches the screen; a click before then
        // would leave it unchanged.
        AppRun.until("the premium switches enabled", push::isEnabled);

        click(fragment, push);
        assertFalse(push.isChecked());
        // The flip alone requests nothing: the count is still 0 until the screen is left.
        assertEquals(0, syncStatus(main).syncRequests);
        // Leaving is pause, stop and destroy in that order; after it, exactly one request is
        // recorded and its extras carry SAVE_NOTIFICATIONS as true.
        settings.pause().stop().destroy();
        assertEquals(1, syncStatus(main).syncRequests);
        assertTrue(syncStatus(main).syncExtras.getBoolean("SAVE_NOTIFICATIONS"));
        // The request is not enough: the test waits until some notification list on the server has
        // firmwares false in its pushSettings, which shows the sync delivered the new setting.
        AppRun.until("the push setting saved on the server", () -> Servers.content().getNotificationLists().values().stream()
                .anyMatch(list -> !list.getAsJsonObject("pushSettings").get("firmwares").getAsBoolean()));
    }

    @Test
    public void guestCannotFlipThePushSwitchesAndLeavingRequestsNothing() {
        // No sign-in here, so the app runs as a guest.
        MainActivity main = AppRun.next(AppRun.start(SplashActivity.class), MainActivity.class);
        ActivityController<SamPreferenceActivity> settings = open(main);
        PreferenceFragment fragment = (PreferenceFragment) settings.get().getFragmentManager().findFragmentById(android.R.id.content);
        SwitchPreference push = (SwitchPreference) fragment.findPreference("pref_push");
        // Waits until the guest's switch has been reset to unchecked before clicking.
        AppRun.until("the guest's switches reset", () -> !push.isChecked());

        // The click reaches a disabled switch, so it stays both disabled and unchecked.
        click(fragment, push);
        assertFalse(push.isEnabled());
        assertFalse(push.isChecked());
        settings.pause().stop().destroy();
        // With no flip, leaving records no sync request at all.
        assertEquals(0, syncStatus(main).syncRequests);
    }
}
