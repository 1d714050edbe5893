/*
 * Builds the pager from two parallel arrays, adding a NewsListFragment for each news type with its
 * matching title, then the firmware list as the final page. It then links the tabs to the pager
 * and opens the requested page, while setupNavigationView checks the news item.
 */
package com.welvavex.app.free.ui.activities;

import android.os.Bundle;
import android.support.design.widget.NavigationView;

import com.welvavex.app.free.R;
import com.welvavex.app.free.di.ActivityComponent;
import com.welvavex.app.free.models.Category;
import com.welvavex.app.free.ui.firmware.FirmwareListFragment;
import com.welvavex.app.free.ui.fragments.news.NewsListFragment;

/**
 * The start screen: a news list page for each news category, then the firmware list.
 */
public class MainActivity extends BaseNavigationActivity {

    /**
     * NEWS_TYPES and NEWS_TITLES are read with the same index, so both must keep the same length
     * and order; six entries each give pages 0 to 5.
     */
    private static final Category.Type[] NEWS_TYPES = {Category.Type.LATEST, Category.Type.PHONES,
            Category.Type.TABLETS, Category.Type.FIRMWARE, Category.Type.REVIEWS, Category.Type.WATCHES};
    private static final int[] NEWS_TITLES = {R.string.tab_latest, R.string.tab_phones,
            R.string.tab_tablets, R.string.tab_firmware_news, R.string.tab_reviews, R.string.tab_watches};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        for (int i = 0; i < NEWS_TYPES.length; i++) {
            Bundle args = new Bundle();
            args.putSerializable("news_type", NEWS_TYPES[i]);
            tabPagerAdapter.addPage(NewsListFragment.class.getName(), args, NEWS_TITLES[i]);
        }
        // Appended after the loop, the firmware list lands at index 6, the value a position extra
        // must carry to open it.
        tabPagerAdapter.addPage(FirmwareListFragment.class.getName(), R.string.tab_firmwares);

        viewPager.setAdapter(tabPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // The page navigateTo asked for, the first one by default.
        position = getIntent().getIntExtra("com.welvavex.app.position", 0);
        viewPager.setCurrentItem(position);
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void setupNavigationView(NavigationView navigationView) {
        navigationView.setCheckedItem(R.id.item_news);
    }
}
