package com.welvavex.app.free.ui.activities;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;

import com.welvavex.app.free.R;
import com.welvavex.app.free.di.ActivityComponent;
import com.welvavex.app.free.io.SamApiInterface;
import com.welvavex.app.free.models.Country;
import com.welvavex.app.free.models.DeviceModel;
import com.welvavex.app.free.provider.NotificationsProvider;
import com.welvavex.app.free.service.NotificationsService;
import com.welvavex.app.free.ui.fragments.FirmwareCheckerFragment;
import com.welvavex.app.free.ui.fragments.NotificationsFragment;
import com.welvavex.app.free.util.Logger;

/**
 * Firmware-update notifications: the list of watched models with its add button, and the firmware
 * checker. The list's dialog and rows report back here to add a row or save the list.
 */
public class SamFitActivity extends BaseNavigationActivity {

    private static final String TAG = SamFitActivity.class.getSimpleName();

    SamApiInterface apiInterface;

    NotificationsService notificationsService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tabPagerAdapter.addPage(NotificationsFragment.class.getName(), R.string.tab_notifications);
        tabPagerAdapter.addPage(FirmwareCheckerFragment.class.getName(), R.string.tab_checker);

        viewPager.setAdapter(tabPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        position = getIntent().getIntExtra("com.welvavex.app.position", 0);
        viewPager.setCurrentItem(position);

        // The add button belongs to the notification list; the list hides it on the other page.
        if (position == 0) {
            ((FloatingActionButton) findViewById(R.id.floatingActionButton_news_details_fragment)).show();
        }
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void setupNavigationView(NavigationView navigationView) {
        navigationView.setCheckedItem(R.id.item_samfit);
    }

    /**
     * Adds the row for the picked model and product code, then asks for the list to be saved, as a
     * deletion does. Text typed without picking from the lists gives no model or country, and no row.
     */
    public void addNotification(DeviceModel model, Country country) {
        if (model == null || country == null) {
            Logger.logInfo(TAG, "No model or product code picked, nothing added");
            return;
        }
        ContentValues values = new ContentValues();
        values.put("model", model.getModel());
        values.put("pcode", country.getProductCode());
        values.put("name", model.getName());
        values.put("country", country.getCountry());
        getContentResolver().insert(NotificationsProvider.contentUri, values);
        syncNotifications();
    }

    public void onAddNotificationCancelled() {
        Logger.logInfo(TAG, "Adding a notification cancelled");
    }

    /**
     * Asks the notifications sync adapter to save the list to the server.
     */
    public void syncNotifications() {
        Bundle settingsBundle = new Bundle();
        settingsBundle.putBoolean("SAVE_NOTIFICATIONS", true);
        ContentResolver.requestSync(authTokenManager.getAccount(), "com.welvavex.app.free.notifications.contentprovider", settingsBundle);
    }
}
