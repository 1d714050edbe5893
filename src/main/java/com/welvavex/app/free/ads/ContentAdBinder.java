/*
 * Fills an inflated native content ad layout from a NativeAd. The text assets go into their views,
 * and Glide loads the first image and the logo. The ad is then attached to the NativeAdView.
 */
package com.welvavex.app.free.ads;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.clockbyte.admobadapter.ContentAdLayoutContext;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdView;
import com.welvavex.app.free.R;

import java.util.List;

public class ContentAdBinder extends ContentAdLayoutContext {

    public ContentAdBinder(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public void bind(NativeAdView adView, NativeAd nativeAd) throws ClassCastException {
        TextView headline = (TextView) adView.findViewById(R.id.contentad_headline);
        ImageView image = (ImageView) adView.findViewById(R.id.contentad_image);
        TextView body = (TextView) adView.findViewById(R.id.contentad_body);
        TextView cta = (TextView) adView.findViewById(R.id.contentad_call_to_action);
        ImageView logo = (ImageView) adView.findViewById(R.id.contentad_logo);
        TextView advertiser = (TextView) adView.findViewById(R.id.contentad_advertiser);

        // Only content ads are handled; any other NativeAd subtype fails this cast with
        // ClassCastException, which bind declares.
        com.google.android.gms.ads.formats.NativeContentAd contentAd = (com.google.android.gms.ads.formats.NativeContentAd) nativeAd;

        headline.setText(Html.fromHtml(contentAd.getHeadline().toString()));
        body.setText(contentAd.getBody());
        cta.setText(contentAd.getCallToAction());
        advertiser.setText(contentAd.getAdvertiser());

        List<NativeAd.Image> images = contentAd.getImages();
        // Only the first image is shown; with no images, the view becomes INVISIBLE and keeps its
        // space in the layout.
        if (images != null && images.size() > 0) {
            Glide.with(adView.getContext()).load(images.get(0).getUri()).into(image);
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.INVISIBLE);
        }

        // A missing logo hides the logo view the same way while keeping its space.
        NativeAd.Image logoImage = contentAd.getLogo();
        if (logoImage != null) {
            Glide.with(adView.getContext()).load(logoImage.getUri()).into(logo);
            logo.setVisibility(View.VISIBLE);
        } else {
            logo.setVisibility(View.INVISIBLE);
        }

        // Registers the ad with its view once all assets are filled in, then makes the view
        // visible.
        adView.setNativeAd(nativeAd);
        adView.setVisibility(View.VISIBLE);
    }
}
