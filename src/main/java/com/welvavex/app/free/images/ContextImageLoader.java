package com.welvavex.app.free.images;

import android.content.Context;

import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;

public class ContextImageLoader extends BaseGlideUrlLoader<String> {
    public ContextImageLoader(Context context) {
        super(context);
    }

    @Override
    protected String getUrl(String image, int width, int height) {
        String url_string = "https://api.newsportal.example/posts/image/" + image;
        if (width > 0)
            url_string += "/" + width;
        if (height > 0)
            url_string += "/" + height;
        return url_string;
    }
}
