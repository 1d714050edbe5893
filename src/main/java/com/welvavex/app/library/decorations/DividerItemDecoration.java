/*
 * Draws a thin horizontal line under each visible RecyclerView child, using a color and thickness
 * read from resources. The line spans the list width inside its left and right padding.
 */
package com.welvavex.app.library.decorations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context, int colorRes, int widthRes) {
        paint.setColor(context.getResources().getColor(colorRes));
        // The dimension is truncated to whole pixels, so a value of 1.5 gives a 1-pixel stroke.
        paint.setStrokeWidth((int) context.getResources().getDimension(widthRes));
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // With paddingLeft 16, width 1080 and paddingRight 16, each line runs from x 16 to x 1064.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();

        /* For each view, draw a line for the divider */
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding bottomMargin puts the line below the child's margin rather than across its
            // content.
            final int top = child.getBottom() + params.bottomMargin;
            c.drawLine(left, top, right, top, paint);
        }
    }
}
