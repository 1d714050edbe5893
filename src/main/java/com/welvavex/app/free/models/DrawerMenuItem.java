/*
 * Immutable snapshot of a navigation drawer entry, either copied from an Android MenuItem or built
 * directly from a title, icon and ids.
 */
package com.welvavex.app.free.models;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;

public class DrawerMenuItem {
    private final String mTitle;
    private final boolean mIsChecked;
    private final boolean mIsEnabled;
    private final int mItemId;
    private final Drawable mIcon;
    private final int mGroupId;

    public DrawerMenuItem(MenuItem item) {
        // The title is copied as a String here, so a menu item with a null title throws; later
        // changes to the MenuItem are not reflected in this snapshot.
        mTitle = item.getTitle().toString();
        mIcon = item.getIcon();
        mItemId = item.getItemId();
        mGroupId = item.getGroupId();
        mIsEnabled = item.isEnabled();
        mIsChecked = item.isChecked();
    }

    public DrawerMenuItem(String title, Drawable icon, int id, int groupId) {
        mTitle = title;
        mIcon =  icon;
        mItemId = id;
        mGroupId = groupId;
        // Entries built through this constructor are always enabled and never checked.
        mIsEnabled = true;
        mIsChecked = false;
    }

    public boolean isEnabled() {
        return mIsEnabled;
    }

    public boolean isChecked() {
        return mIsChecked;
    }

    public Drawable getIcon() {
        return mIcon;
    }

    public int getItemId() {
        return mItemId;
    }

    public int getGroupId() {
        return mGroupId;
    }

    public String getTitle() {
        return mTitle;
    }
}
