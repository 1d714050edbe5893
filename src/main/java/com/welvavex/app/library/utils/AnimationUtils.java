package com.welvavex.app.library.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Fades views in and out over a duration in milliseconds.
 */
public class AnimationUtils {

    /**
     * Called once a fade has finished.
     */
    public static class AnimationCallback {
        public void onAnimationEnd() {
        }
    }

    /**
     * Makes the view visible and fades it in from transparent.
     */
    public static void show(View view, int duration) {
        view.animate().cancel();
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration).setListener(null);
    }

    /**
     * Fades the view out and then removes it from the layout (GONE).
     */
    public static void hide(final View view, int duration) {
        animateHide(view, duration, new AnimationCallback() {
            @Override
            public void onAnimationEnd() {
                view.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fades the view out, leaving its visibility to the callback.
     */
    public static void animateHide(View view, int duration, final AnimationCallback callback) {
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                callback.onAnimationEnd();
            }
        });
    }
}
