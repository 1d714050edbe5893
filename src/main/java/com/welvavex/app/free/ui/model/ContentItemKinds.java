/*
 * Lists the kinds a ContentItem's type can take.
 */
package com.welvavex.app.free.ui.model;

public class ContentItemKinds {

    public enum Kind {
        TEXT,
        IMAGE,
        URL,
        GALLERY,
        VIDEO

    }

}
