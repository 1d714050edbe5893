/*
 * The tests go from the splash screen to the main screen, then through the drawer to the device
 * info screen, and find a category's page among the pager's fragments by the category each one
 * holds in its DEVICE_INFO_TYPE argument. The hardware test moves the pager, reads the first row,
 * then checks that copy puts every row on the clipboard and that share sends that same text. The
 * premium test marks a server user premium before signing in, and endPremium takes the mark off
 * after every test so that it does not reach the next test.
 */
package com.welvavex.app.free.ui.activities;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welvavex.app.free.R;
import com.welvavex.app.free.SplashActivity;
import com.welvavex.app.free.testing.AppRun;
import com.welvavex.app.library.DeviceInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Device info: a category's rows as the device gives them, copied and shared, and the banner ad
 * that only users without premium get.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoActivityTest {

    @After
    public void endPremium() {
        Servers.content().getUser("alice").remove("premium");
    }

    /**
     * Needs the main screen already showing; the device info screen is the next activity started
     * from it.
     */
    private DeviceInfoActivity open(MainActivity main) {
        AppRun.pickFromDrawer(main, R.id.item_device_info);
        return AppRun.next(main, DeviceInfoActivity.class);
    }

    private View page(DeviceInfoActivity activity, DeviceInfo.InfoCategory category) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Every fragment in the manager must carry arguments, or this throws; enum constants
            // are compared by identity.
            if (fragment.getArguments().getSerializable("DEVICE_INFO_TYPE") == category) {
                return fragment.getView();
            }
        }
        // The page's fragment may not exist yet, so callers wait for fragments before calling
        // this.
        throw new AssertionError("no page for " + category);
    }

    @Test
    public void hardwarePageListsTheDeviceAndCopiesAndSharesIt() {
        DeviceInfoActivity activity = open(AppRun.next(AppRun.start(SplashActivity.class), MainActivity.class));
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(DeviceInfo.InfoCategory.HARDWARE.ordinal());
        // Only after the fragment count reaches four is the hardware page's fragment looked for.
        AppRun.until("the hardware page", () -> activity.getSupportFragmentManager().getFragments().size() == 4);
        View page = page(activity, DeviceInfo.InfoCategory.HARDWARE);
        RecyclerView rows = page.findViewById(android.R.id.list);
        AppRun.until("the rows", () -> rows.getChildCount() > 0);
        assertEquals("Manufacturer", ((TextView) rows.getChildAt(0).findViewById(R.id.device_info_name)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.adView_device_info_fragment).getVisibility());

        shadowOf(activity).clickMenuItem(R.id.action_copy);
        String copied = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        // Each copied row is "name: value" followed by \r\n; the manufacturer row comes first and
        // its value is empty in this run.
        assertTrue(copied, copied.startsWith("Manufacturer: \r\n"));
        // 160 dpi is the density the test runs at, so the row shows that value.
        assertTrue(copied, copied.contains("DPI (Dots Per Inch): 160 dpi\r\n"));

        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(copied, share.getStringExtra(Intent.EXTRA_TEXT));
        // match gives a negative code on a mismatch, so a result of zero or more means the share
        // intent is ACTION_SEND with a text/plain type.
        assertTrue(IntentFilter.create(Intent.ACTION_SEND, "text/plain").match(activity.getContentResolver(), share, false, "share") >= 0);
    }

    @Test
    public void premiumUserGetsNoBannerAd() {
        MainActivity main = AppRun.next(AppRun.start(SplashActivity.class), MainActivity.class);
        // The property is set on the server before sign-in, so the signed-in user is premium from
        // the start.
        Servers.content().getUser("alice").addProperty("premium", true);
        AppRun.signIn(main, "alice", "alice-secret");
        DeviceInfoActivity activity = open(main);
        // GENERAL is the page shown first, so waiting for any fragment is enough.
        AppRun.until("the first page", () -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals(View.GONE, page(activity, DeviceInfo.InfoCategory.GENERAL).findViewById(R.id.adView_device_info_fragment).getVisibility());
    }
}
