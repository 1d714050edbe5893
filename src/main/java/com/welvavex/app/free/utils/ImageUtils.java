package com.welvavex.app.free.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Bitmap helpers for the video thumbnails' play overlay.
 */
public class ImageUtils {

    /**
     * A transparent width x height bitmap with the drawable centred on it, shrunk to fit when it
     * is larger.
     */
    public static Bitmap makeOverlay(Resources res, int resId, int width, int height) {
        Drawable icon = res.getDrawable(resId);
        int iconWidth = icon.getIntrinsicWidth() > 0 ? Math.min(icon.getIntrinsicWidth(), width) : width;
        int iconHeight = icon.getIntrinsicHeight() > 0 ? Math.min(icon.getIntrinsicHeight(), height) : height;
        Bitmap overlay = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        int left = (width - iconWidth) / 2;
        int top = (height - iconHeight) / 2;
        icon.setBounds(left, top, left + iconWidth, top + iconHeight);
        icon.draw(new Canvas(overlay));
        return overlay;
    }

    /**
     * Draws the drawable at its intrinsic size into a new bitmap.
     */
    public static Bitmap toBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
