/*
 * Holds news categories as an enum pairing a label with a numeric id, plus a plain holder for a
 * title and an icon resource.
 */
package com.welvavex.app.free.models;

public class Category {
    public enum Type {
        /**
         * ALL and LATEST share the label "Latest" and differ only by id, -1 versus 0, so code must
         * compare the constant or its id, not the label.
         */
        ALL("Latest", -1),
        LATEST ("Latest", 0),
        PHONES("Phone", 824),
        TABLETS("Tablets", 825),
        FIRMWARE("Firmware", 722),
        REVIEWS("Reviews", 723),
        WATCHES("Watches", 1294);

        public String name;
        public int id;

        Type(String name, int id) {
            this.name = name;
            this.id = id;
        }
    }

    public String mTitle;
    public int mIconRes;

    public Category(String title, int iconRes) {
        mTitle = title;
        mIconRes = iconRes;
    }
}
