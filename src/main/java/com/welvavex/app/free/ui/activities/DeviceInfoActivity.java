/*
 * Fills the base navigation activity's pager with one DeviceInfoFragment per InfoCategory, each
 * given its category through its arguments. It then links the tabs to the pager and opens the page
 * given by the position extra, while setupNavigationView checks the device info item.
 */
package com.welvavex.app.free.ui.activities;

import android.os.Bundle;
import android.support.design.widget.NavigationView;

import com.welvavex.app.free.R;
import com.welvavex.app.free.di.ActivityComponent;
import com.welvavex.app.free.ui.fragments.DeviceInfoFragment;
import com.welvavex.app.library.DeviceInfo;

/**
 * The device's properties, a page for each DeviceInfo.InfoCategory.
 */
public class DeviceInfoActivity extends BaseNavigationActivity {

    /**
     * Page titles in the order of DeviceInfo.InfoCategory.
     */
    private static final int[] CATEGORY_TITLES = {R.string.tab_general, R.string.tab_android,
            R.string.tab_hardware, R.string.tab_personal, R.string.tab_sensors, R.string.tab_device_firmware};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // CATEGORY_TITLES is indexed by ordinal, so it needs one entry per category in enum order:
        // with six titles, a seventh category would reach index 6 and throw
        // ArrayIndexOutOfBoundsException.
        for (DeviceInfo.InfoCategory category : DeviceInfo.InfoCategory.values()) {
            Bundle args = new Bundle();
            args.putSerializable("DEVICE_INFO_TYPE", category);
            tabPagerAdapter.addPage(DeviceInfoFragment.class.getName(), args, CATEGORY_TITLES[category.ordinal()]);
        }

        viewPager.setAdapter(tabPagerAdapter);
        // setupWithViewPager reads the tab titles from the adapter, so it must follow setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        position = getIntent().getIntExtra("com.welvavex.app.position", 0);
        viewPager.setCurrentItem(position);
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void setupNavigationView(NavigationView navigationView) {
        navigationView.setCheckedItem(R.id.item_device_info);
    }
}
