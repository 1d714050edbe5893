/*
 * Shows a YouTube video's thumbnail with a play icon drawn over it and opens the video when
 * tapped. loadVideoInto stores the id, sets the play overlay as background and the view as click
 * listener, then asks Glide for the thumbnail as a bitmap. When the bitmap arrives,
 * overlayPlayIcon stacks the play drawable over it and the combined bitmap becomes the image.
 * onClick tries the YouTube app's URI scheme first and falls back to the watch page in a browser.
 */
package com.welvavex.app.free.ui.widgets;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.welvavex.app.free.R;
import com.welvavex.app.free.utils.ImageUtils;

public class SamVideoView extends AppCompatImageView implements View.OnClickListener {

    private String watchId;
    private String videoId;

    public SamVideoView(Context context) {
        super(context);
    }

    public SamVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SamVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void loadVideo(String video) {
        loadVideoInto(video, null);
    }

    public void loadVideoInto(String video, ViewGroup parent) {
        this.videoId = video;
        setBackgroundResource(R.drawable.play_overlay);
        this.setOnClickListener(this);
        // The thumbnail URL is built from the id at a fixed path; the play overlay shows as
        // placeholder until the bitmap loads.
        Glide
                .with(getContext())
                .load("http://img.youtube.com/vi/" + video + "/0.jpg")
                .asBitmap()
                .centerCrop()
                .placeholder(R.drawable.play_overlay)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        Bitmap playButtonImage = SamVideoView.this.overlayPlayIcon(getContext(), resource, R.drawable.play_overlay);
                        SamVideoView.this.setImageBitmap(playButtonImage);
                    }
                });
    }

    public Bitmap overlayPlayIcon(Context context, Bitmap base, int resId) {
        Bitmap result = null;
        try {
            int itemWidth = base.getWidth();
            int itemHeight = base.getHeight();
            Resources res = context.getResources();
            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(res, base); // bottom layer - base image
            // The overlay is requested at the base bitmap's width and height, so both layers of
            // the LayerDrawable cover the same area before it is flattened back into one bitmap.
            layers[1] = new BitmapDrawable(res, ImageUtils.makeOverlay(res, resId, itemWidth, itemHeight)); // top layer - play button overlay
            LayerDrawable layerDrawable = new LayerDrawable(layers);
            result = ImageUtils.toBitmap(layerDrawable);
        } catch (Exception e) {
        }


        // Null when any step above throws.
        return result;
    }

    @Override
    public void onClick(View v) {
        try {
            // The vnd.youtube scheme opens the YouTube app when one handles it; otherwise
            // startActivity throws ActivityNotFoundException and the catch opens the https watch
            // page.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
            intent.putExtra("VIDEO_ID", videoId);
            getContext().startActivity(intent);

        } catch (ActivityNotFoundException ex) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.youtube.com/watch?v=" + videoId));
            getContext().startActivity(intent);
        }
    }
}
