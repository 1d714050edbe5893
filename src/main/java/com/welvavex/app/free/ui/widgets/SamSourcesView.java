/*
 * Lays out one borderless text button per link in wrapping rows and opens each link in an external
 * app when tapped. addSources and addViaLinks append buttons labelled by their type and one-based
 * position; each button is added both as a child and to the views list, which clearViews empties
 * together with the children. onMeasure computes every child's position left to right, starting a
 * new row when a child would not fit, and stores it in the child's FlowLayoutParams. onLayout then
 * places children at those stored positions, so a measure pass must come before layout.
 */
package com.welvavex.app.free.ui.widgets;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.welvavex.app.free.R;
import com.welvavex.app.free.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SamSourcesView extends ViewGroup {

    private static final String TAG = SamSourcesView.class.getName();

    private GradientDrawable background;
    private float buttonSize = 30;
    /**
     * Holds the buttons added by addButton, in the same order as the children; getViews hands out
     * this list itself.
     */
    private final List<Object> views = new ArrayList<>();

    /**
     * One params object is shared by every button; addView finds these MarginLayoutParams rejected
     * by checkLayoutParams and has generateLayoutParams(p) copy their width and height into a
     * FlowLayoutParams.
     */
    private ViewGroup.MarginLayoutParams buttonParams;
    private int horizontalSpacing;
    private int verticalSpacing;

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return createDefaultLayoutParams();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return toLayoutParams(p);
    }

    public SamSourcesView(Context context) {
        super(context);
        init(null, 0);
    }

    public SamSourcesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public SamSourcesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        background = new GradientDrawable();
        background.setCornerRadius(14f);
        background.setColor(Color.WHITE);

        horizontalSpacing = AppUtils.dpToPx(getContext(), 8);
        verticalSpacing = AppUtils.dpToPx(getContext(), 6);

        buttonParams = new ViewGroup.MarginLayoutParams(AppUtils.dpToPx(getContext(), buttonSize), AppUtils.dpToPx(getContext(), buttonSize));
        buttonParams.setMargins(AppUtils.dpToPx(getContext(), 4), 0, AppUtils.dpToPx(getContext(), 4), 0);

        // Sample buttons appear only in the layout editor preview: four Source buttons and two Via
        // buttons.
        if (this.isInEditMode()) {
            addSources(new ArrayList<String>() {{
                add("Source 1");
                add("Source 2");
                add("Source 3");
                add("Source 4");
            }});
            addViaLinks(new ArrayList<String>() {{
                add("Via 1");
                add("Via 2");
            }});
        }
    }


    public void addSources(List<String> sources) {
        // The index restarts at zero on each call, so a second addSources call labels its buttons
        // from "Source 1" again.
        int index = 0;
        for (String source : sources) {
            addButton(source, "Source", index);
            index++;
        }
    }

    public void addViaLinks(List<String> vias) {
        int index = 0;
        for (String via : vias) {
            addButton(via, "Via", index);
            index++;
        }
    }

    public List<Object> getViews() {
        return views;
    }

    private void addButton(String link, String type, int index) {
        Button button = new Button(getContext());
        button.setTextColor(getContext().getResources().getColor(R.color.accent_color));
        button.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
        button.setLayoutParams(buttonParams);
        // Labels read like "Source 1" or "Via 2", with digits formatted for the default locale.
        button.setText(String.format(Locale.getDefault(), "%s %d", type, index + 1));
        button.setPadding(verticalSpacing, verticalSpacing, verticalSpacing, verticalSpacing);
        button.setOnClickListener(v -> {
            Uri uriUrl = Uri.parse(link);
            try {
                Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                getContext().startActivity(launchBrowser);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getContext(), "Failed to open link", Toast.LENGTH_SHORT).show();
            }
        });
        addView(button);
        views.add(button);
    }

    public void clearViews() {
        views.clear();
        removeAllViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int paddingRight = getPaddingRight();
        int paddingLeft = getPaddingLeft();
        int paddingBottom = getPaddingBottom();
        int paddingTop = getPaddingTop();

        int width = MeasureSpec.getSize(widthMeasureSpec) - (paddingRight + paddingLeft);
        int height = MeasureSpec.getSize(heightMeasureSpec) - (paddingTop + paddingBottom);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Turning EXACTLY into AT_MOST lets each button size to its content while staying within
        // the available size.
        widthMode = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : widthMode;
        heightMode = heightMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : heightMode;

        int maxWidth = 0;
        int x = paddingLeft;
        int y = paddingTop;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(width, widthMode), MeasureSpec.makeMeasureSpec(height, heightMode));

            FlowLayoutParams params = (FlowLayoutParams) child.getLayoutParams();

            // Example with spacing 8, no padding, available width 300 and 100-pixel buttons: the
            // first is placed at x 0 since 108 <= 300, the second at x 108 since 208 <= 300, and
            // the third fails with 316 > 300, so it starts a new row at x 0.
            if (x + horizontalSpacing + child.getMeasuredWidth() <= width) {
                params.setPosition(x + (x > paddingLeft ? horizontalSpacing : 0), y);
                x += (x > paddingLeft ? horizontalSpacing : 0) + child.getMeasuredWidth();
            } else {
                maxWidth = Math.max(x, maxWidth);
                x = paddingLeft;
                // Rows are separated by horizontalSpacing as well, added below the height of the
                // child that starts the new row.
                y += child.getMeasuredHeight() + horizontalSpacing;
                params.setPosition(x, y);
                x += child.getMeasuredWidth();
            }

            // After the last child the height of the final row is added so preferredHeight covers
            // it; with no children y stays at paddingTop.
            if (i + 1 == getChildCount()) {
                y += child.getMeasuredHeight() + horizontalSpacing;
                maxWidth = Math.max(x, maxWidth);
            }
        }

        int preferredWidth = maxWidth + paddingRight;
        int preferredHeight = y + paddingBottom;
        // resolveSize keeps the preferred size within an AT_MOST limit and uses the spec's size
        // when it is EXACTLY.
        setMeasuredDimension(resolveSize(preferredWidth, widthMeasureSpec), resolveSize(preferredHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            FlowLayoutParams params = (FlowLayoutParams) child.getLayoutParams();
            // Each child is placed at the position from the last onMeasure at its measured size;
            // l, t, r and b are not used.
            child.layout(params.x, params.y, params.x + child.getMeasuredWidth(), params.y + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof SamSourcesView.FlowLayoutParams;
    }

    protected SamSourcesView.FlowLayoutParams createDefaultLayoutParams() {
        return new SamSourcesView.FlowLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public SamSourcesView.FlowLayoutParams createLayoutParams(AttributeSet attrs) {
        return new SamSourcesView.FlowLayoutParams(getContext(), attrs);
    }

    protected SamSourcesView.FlowLayoutParams toLayoutParams(ViewGroup.LayoutParams p) {
        return new SamSourcesView.FlowLayoutParams(p);
    }

    public static class FlowLayoutParams extends ViewGroup.LayoutParams {

        /**
         * Written only by onMeasure through setPosition and read by onLayout in the outer class.
         */
        private int y;

        private int x;

        public FlowLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public FlowLayoutParams(int width, int height) {
            super(width, height);
        }

        public FlowLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public void setPosition(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

}
