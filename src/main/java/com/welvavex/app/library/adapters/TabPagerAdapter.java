/*
 * Feeds a ViewPager with tabbed fragments that are described by class name, optional argument
 * Bundle and title string resource. addPage records a PageInfo and refreshes the pager. getItem
 * builds each fragment by reflection on first request and caches it in a SparseArray keyed by
 * position. destroyItem drops that cache entry, so a page that is torn down and shown again is
 * instantiated anew. The cache can also be emptied at once with clearFragments.
 */
package com.welvavex.app.library.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter {
    private final static String TAG = TabPagerAdapter.class.getName();

    private static class PageInfo {
        int titleRes;
        String className;
        Bundle args;
    }

    /**
     * The list index is the pager position, so pages appear in the order they were added.
     */
    private List<PageInfo> pages = new ArrayList<>();

    private final Context context;
    private SparseArray<Fragment> fragments = new SparseArray<>();
    private final FragmentManager fragmentManager;

    public TabPagerAdapter(Activity activity, FragmentManager fm) {
        super(fm);
        this.context = activity;
        this.fragmentManager = fm;
    }

    public void addPage(String className, int titleRes) {
        // Passes null arguments, so the fragment is created without a Bundle.
        addPage(className, null, titleRes);
    }

    public void addPage(String className, Bundle args, int titleRes) {
        PageInfo info = new PageInfo();
        info.titleRes = titleRes;
        info.className = className;
        info.args = args;
        this.pages.add(info);
        // Makes the pager call getCount again and pick up the new page.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment f = getFragment(position);
        PageInfo pageInfo = pages.get(position);
        // A cached fragment is returned as is, so pageInfo.args only reach a fragment when it is
        // first created.
        if (f == null) {
            /* Fragment is loading for the first time, so build it ourselves */
            f = Fragment.instantiate(context, pageInfo.className, pageInfo.args);
            fragments.put(position, f);
        }

        return f;
    }

    public void clearFragments() {
        fragments.clear();
    }

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titleRes must be a valid string resource, or the lookup throws.
        return context.getResources().getString(pages.get(position).titleRes);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Runs after the superclass has detached the fragment, so a later getItem for this
        // position builds a new instance.
        fragments.remove(position);
    }

}
