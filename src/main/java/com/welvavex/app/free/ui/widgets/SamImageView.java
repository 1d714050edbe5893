/*
 * Displays one image, loaded by id through Glide with ContextImageLoader and center-cropped, and
 * opens FullScreenImage with that id when tapped. The click listener is set in every constructor,
 * so any tap opens the viewer with whatever imageId holds at that moment, whether it came from
 * loadImageInto or setImageId.
 */
package com.welvavex.app.free.ui.widgets;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.welvavex.app.free.FullScreenImage;
import com.welvavex.app.free.R;
import com.welvavex.app.free.images.ContextImageLoader;
import com.welvavex.app.free.models.NewsListItem;

public class SamImageView extends AppCompatImageView implements View.OnClickListener {

    private NewsListItem newsListItem;
    private String imageId;

    public SamImageView(Context context) {
        super(context);
        init();
    }

    public SamImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SamImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        this.setOnClickListener(this);
    }


    public void loadImage(String image) {
        loadImageInto(image, null);
    }

    public void loadImageInto(String image, ViewGroup parent) {
        this.imageId = image;
        // A null id is still stored but loads nothing and keeps the view out of the parent.
        if (this.imageId != null) {
            Glide
                    .with(getContext())
                    .using(new ContextImageLoader(getContext()))
                    .load(image)
                    .centerCrop()
                    .placeholder(R.drawable.placeholder)
                    .crossFade()
                    .into(this);
            // The view is added only once a load has started; a view that already has a parent
            // makes addView throw IllegalStateException.
            if (parent != null)
                parent.addView(this);
        }
    }


    /**
     * Changes only the id sent on click; the displayed image stays as loaded.
     */
    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setNewsListItem(NewsListItem newsListItem) {
        this.newsListItem = newsListItem;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getContext(), FullScreenImage.class);
        intent.putExtra("com.welvavex.app.IMAGE.id", imageId);
        getContext().startActivity(intent);
    }
}
