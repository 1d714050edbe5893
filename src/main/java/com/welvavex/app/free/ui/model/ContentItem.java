/*
 * One content block of a given kind, carrying a payload of text, a View or a list of URLs, chosen
 * by the constructor used. The getters for payloads that were not set return null.
 */
package com.welvavex.app.free.ui.model;

import android.view.View;

import java.util.ArrayList;

public class ContentItem {

    private ContentItemKinds.Kind type;
    private String text;
    private View mView;
    private ArrayList<String> mUrls;

    /**
     * Leaves every field null; GalleryItem uses it, so its getType() returns null.
     */
    public ContentItem() {

    }

    public ContentItem(ContentItemKinds.Kind type, String text) {
        this.type = type;
        this.text = text;
    }

    public ContentItem(ContentItemKinds.Kind type, View view) {
        this.type = type;
        this.mView = view;
    }

    public ContentItem(ContentItemKinds.Kind type, ArrayList<String> urls) {
        this.type = type;
        this.mUrls = urls;
    }

    public ContentItemKinds.Kind getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public View getView() {
        return mView;
    }

    public ArrayList<String> getUrls() {
        return mUrls;
    }
}
