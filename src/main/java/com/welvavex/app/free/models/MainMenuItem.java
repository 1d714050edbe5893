/*
 * Builds a two-level drawer menu: an ordered list of groups, each headed by a DrawerMenuItem and
 * holding its own list of children. addGroup appends a group and returns it, so children can be
 * chained onto it with addChild. Lookups then go by position or by the header's item id.
 */
package com.welvavex.app.free.models;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class MainMenuItem {

    private ArrayList<MenuItemList<DrawerMenuItem>> mItems = new ArrayList<>();

    public MainMenuItem() {
    }

    public MenuItemList<DrawerMenuItem> getGroup(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to size() - 1.
        return mItems.get(index);
    }

    public MenuItemList<DrawerMenuItem> getGroupByResId(int resId) {
        // Linear scan in insertion order: the first group whose header item id matches is
        // returned, and null means no group matched.
        for (MenuItemList<DrawerMenuItem> ml: mItems) {
            if (ml.getMenuItem().getItemId() == resId) return ml;
        } return null;
    }


    public MenuItemList<DrawerMenuItem> addGroup(DrawerMenuItem item) {
        MenuItemList<DrawerMenuItem> menuItemList = new MenuItemList<>(item);
        mItems.add(menuItemList);
        return menuItemList;
    }

    public int size() {
        return mItems.size();
    }

    /**
     * A non-static inner class, so every group keeps a reference to the MainMenuItem that created
     * it and can only be built through an instance.
     */
    public class MenuItemList<T> {
        private DrawerMenuItem mGroup;
        private List<T> mChildren = new ArrayList<>();

        public MenuItemList(DrawerMenuItem group) {
            mGroup = group;
        }

        public DrawerMenuItem getMenuItem() {
            return mGroup;
        }

        public String getTitle() {
            return mGroup.getTitle();
        }

        public Drawable getIcon() {
            return mGroup.getIcon();
        }

        public MenuItemList<T> addChild(T child) {
            mChildren.add(child);
            return this;
        }

        public T getChild(int position) {
            return mChildren.get(position);
        }

        public List<T> getChildList() {
            // Returns the live list, so changes the caller makes to it show up in the group.
            return mChildren;
        }

        public boolean hasChildren() {
            return mChildren != null && mChildren.size() > 0;
        }
    }
}
