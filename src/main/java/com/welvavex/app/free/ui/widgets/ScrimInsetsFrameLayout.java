/*
 * Records the window insets it receives and paints a scrim drawable over the inset bands along its
 * four edges, on top of its children. fitSystemWindows stores a copy of the insets, enables
 * drawing only when a scrim is set, schedules a redraw and forwards the insets to any registered
 * OnInsetsCallback. draw then paints from the stored insets.
 */
package com.welvavex.app.free.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScrimInsetsFrameLayout extends FrameLayout {

    private Drawable scrim;
    private Rect lastInsets;
    private Rect insetsRect = new Rect();

    private OnInsetsCallback insetsCallback;

    public ScrimInsetsFrameLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Drawing starts off, so draw runs only after fitSystemWindows has turned it on for a
        // non-null scrim.
        setWillNotDraw(true);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        lastInsets = new Rect(insets);
        setWillNotDraw(scrim == null);
        ViewCompat.postInvalidateOnAnimation(this);
        if (insetsCallback != null) {
            insetsCallback.onInsetsChanged(insets);
        }
        // Returning true consumes the insets, so children do not receive them.
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        int width = getWidth();
        int height = getHeight();
        if (lastInsets != null && scrim != null) {
            int sc = canvas.save();
            // Translating by the scroll offset keeps the bands fixed on screen while the content
            // scrolls.
            canvas.translate(getScrollX(), getScrollY());

            // Example for a 1080 by 1920 view with top inset 63 and bottom inset 126: the top band
            // covers 0 to 63, the bottom band 1794 to 1920, and the side bands span 63 to 1794, so
            // no area is painted twice.
            insetsRect.set(0, 0, width, lastInsets.top);
            scrim.setBounds(insetsRect);
            scrim.draw(canvas);

            insetsRect.set(0, height - lastInsets.bottom, width, height);
            scrim.setBounds(insetsRect);
            scrim.draw(canvas);

            insetsRect.set(0, lastInsets.top, lastInsets.left, height - lastInsets.bottom);
            scrim.setBounds(insetsRect);
            scrim.draw(canvas);

            insetsRect.set(width - lastInsets.right, lastInsets.top, width, height - lastInsets.bottom);
            scrim.setBounds(insetsRect);
            scrim.draw(canvas);
            canvas.restoreToCount(sc);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrim != null) {
            // The callback lets an animated scrim invalidate this view; clearing it on detach
            // drops that reference.
            scrim.setCallback(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrim != null) {
            scrim.setCallback(null);
        }
    }

    public void setOnInsetsCallback(OnInsetsCallback insetsCallback) {
        this.insetsCallback = insetsCallback;
    }

    public interface OnInsetsCallback {
        public void onInsetsChanged(Rect insets);
    }
}
