package com.welvavex.app.free.ads;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.b.a.g;
import com.bumptech.glide.g_2;
import com.google.android.gms.ads.formats.c_2;
import com.google.android.gms.ads.formats.e_2;
import com.welvavex.app.free.R;

import java.util.List;

/**
 * Binds a native content ad into its layout; the view IDs must exist in the inflated layout or the
 * casts and setText calls fail.
 */
public class ContentAdBinder extends g {

    public ContentAdBinder(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public void a(e_2 adView, c_2 nativeAd) throws ClassCastException {
        TextView headline = (TextView) adView.findViewById(R.id.contentad_headline);
        ImageView image = (ImageView) adView.findViewById(R.id.contentad_image);
        TextView body = (TextView) adView.findViewById(R.id.contentad_body);
        TextView cta = (TextView) adView.findViewById(R.id.contentad_call_to_action);
        ImageView logo = (ImageView) adView.findViewById(R.id.contentad_logo);
        TextView advertiser = (TextView) adView.findViewById(R.id.contentad_advertiser);

        // Callers must pass a content-format ad; any other native ad type throws
        // ClassCastException here, as the signature declares.
        com.google.android.gms.ads.formats.g contentAd = (com.google.android.gms.ads.formats.g) nativeAd;

        // The headline may hold HTML markup, so it is rendered rather than shown as raw tags.
        headline.setText(Html.fromHtml(contentAd.b().toString()));
        body.setText(contentAd.d());
        cta.setText(contentAd.f());
        advertiser.setText(contentAd.g());

        List<c_2.b_2> images = contentAd.c();
        // Only the first image is shown; with none the view becomes INVISIBLE, not GONE, so the
        // layout keeps its space.
        if (images != null && images.size() > 0) {
            g_2.b(adView.getContext()).a(images.get(0).b()).a(image);
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.INVISIBLE);
        }

        c_2.b_2 logoImage = contentAd.e();
        if (logoImage != null) {
            g_2.b(adView.getContext()).a(logoImage.b()).a(logo);
            logo.setVisibility(View.VISIBLE);
        } else {
            logo.setVisibility(View.INVISIBLE);
        }

        // The ad is attached only after every asset view is filled in.
        adView.setNativeAd(nativeAd);
        adView.setVisibility(View.VISIBLE);
    }
}
