/*
 * Builds Glide image URLs by appending the image name to the API base URL resource under
 * posts/image.
 */
package com.welvavex.app.free.images;

import android.content.Context;

import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;
import com.welvavex.app.free.App;
import com.welvavex.app.free.R;

public class ContextImageLoader extends BaseGlideUrlLoader<String> {
    public ContextImageLoader(Context context) {
        super(context);
    }

    @Override
    protected String getUrl(String image, int width, int height) {
        String url = App.getAppContext().getString(R.string.api_base_url) + "posts/image/" + image;
        // Width and height are added only when positive: with image a.jpg, width 0 and height 300,
        // the path ends /a.jpg/300, just as it would for width 300 alone.
        if (width > 0)
            url += "/" + width;
        if (height > 0)
            url += "/" + height;
        return url;
    }
}
