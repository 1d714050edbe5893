/*
 * A ContentItem holding lists of image and thumbnail URLs; its kind and other ContentItem payloads
 * stay null.
 */
package com.welvavex.app.free.ui.model;

import java.util.List;

public class GalleryItem extends ContentItem {

    private List<String> images, thumbs;

    public GalleryItem(List<String> images, List<String> thumbs) {
        this.images = images;
        this.thumbs = thumbs;
    }

    public List<String> getThumbs() {
        return thumbs;
    }
}
