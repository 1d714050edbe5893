/*
 * Tests SamFitActivity's firmware checker page. It covers a lookup that fills the firmware info
 * and the download button, an unknown product code that shows the error text, a check that
 * outlives a pause, and a check with no network. showCheckerPage selects the tab at index 1, gets
 * the data binding through the get-latest button, and waits until the model field holds the
 * device's Build.MODEL, so the prefill is done before a test types its own model. check fills the
 * model and product code and presses the button.
 */
package com.welvavex.app.free.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.welvavex.app.free.R;
import com.welvavex.app.free.databinding.CheckerFragmentBinding;
import com.welvavex.app.free.testing.AppRun;
import com.welvavex.app.free.ui.activities.SamFitActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FirmwareCheckerFragmentTest {

    private SamFitActivity activity;
    private CheckerFragmentBinding binding;

    @Before
    public void showCheckerPage() {
        activity = AppRun.start(SamFitActivity.class);
        ((TabLayout) activity.findViewById(R.id.indicator)).getTabAt(1).select();
        AppRun.until("the checker page", () -> activity.findViewById(R.id.btnGetLatest) != null);
        // findBinding walks up from the button to the view that owns the data binding.
        binding = DataBindingUtil.findBinding(activity.findViewById(R.id.btnGetLatest));
        AppRun.until("the device's model", () -> binding.modelEdit.getText().toString().equals(Build.MODEL));
    }

    @Test
    public void checksKnownModelAndShowsErrorForUnknownProductCode() {

        check(binding, "SM-G960F", "BTU");
        AppRun.until("the firmware found", () -> binding.infoContainer.getVisibility() == View.VISIBLE);
        // For a known model and code, the PDA line shows the firmware's build.
        assertEquals("PDA: G960FXXU1BRE5", binding.pdaText.getText().toString());
        binding.downloadButton.performClick();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The download button opens the same firmware's download URL with ACTION_VIEW.
        assertEquals("https://firmware.example/download/2", download.getDataString());

        // A second check with a different product code replaces the earlier result: the error
        // appears and the info container is hidden again.
        check(binding, "SM-G960F", "XEF");
        AppRun.until("the checker's error", () -> binding.errorText.getVisibility() == View.VISIBLE);
        assertEquals("No firmware found for SM-G960F (XEF)", binding.errorText.getText().toString());
        assertEquals(View.GONE, binding.infoContainer.getVisibility());
    }

    @Test
    public void aCheckSentBeforeAPauseShowsItsResultOnReturn() {
        check(binding, "SM-G960F", "BTU");
        // The pause and resume happen while the request may still be in flight; the result must
        // still reach the view afterwards.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        AppRun.until("the firmware found", () -> binding.infoContainer.getVisibility() == View.VISIBLE);
        // Once the result shows, the loading indicator is hidden.
        assertEquals(View.GONE, binding.loadingIndicator.getVisibility());
    }

    @Test
    public void withoutNetworkAsksToConnectAndSendsNothing() {
        // A null active network makes ConnectivityManager report no connection.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        check(binding, "SM-G960F", "BTU");
        // The dialog is checked right after the click, with no waiting, so the no-network case
        // must show it at once.
        assertEquals("Please connect to Internet", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // No request is sent, so the loading indicator is never shown.
        assertEquals(View.GONE, binding.loadingIndicator.getVisibility());
    }

    private static void check(CheckerFragmentBinding binding, String model, String productCode) {
        binding.modelEdit.setText(model);
        binding.pcodeEdit.setText(productCode);
        binding.getLatestButton.performClick();
    }
}
